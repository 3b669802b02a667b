/*
 * Hides the status and navigation bars of an activity by setting system UI visibility flags on its
 * decor view.
 */
package com.oo.sdk.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class ActivityUtils {
    public static void hideNavigationBar(Activity activity) {
        // On KitKat and later, sticky immersive mode keeps the bars hidden and shows them only
        // briefly after a swipe. Earlier versions use low-profile mode instead.
        int visibility = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
    }
}
