package com.oo.sdk.utils;

import android.content.Context;

/**
 * 按名字查找应用自身包内的资源id
 */
public class IdentifierGetter {
    public static int getLayoutIdentifier(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getIdIdentifier(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getStyleIdentifier(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
