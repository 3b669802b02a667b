package com.oo.sdk.utils;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 各平台参数，来自assets/oo_config.json，按平台分组
 */
public class PlacementIdUtil {
    private static final String FILE_NAME = "oo_config.json";

    private static JSONObject placements;

    public static Map<String, Object> getPlacements(Context context, String platform) {
        Map<String, Object> map = new HashMap<>();
        JSONObject group = load(context).optJSONObject(platform);
        if (group != null) {
            for (Iterator<String> keys = group.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, group.opt(key));
            }
        }
        return map;
    }

    public static Map<String, Object> getOtherPlacements(Context context) {
        return getPlacements(context, "other");
    }

    private static synchronized JSONObject load(Context context) {
        if (placements == null) {
            try (InputStream in = context.getAssets().open(FILE_NAME)) {
                placements = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                YDLog.e("读取" + FILE_NAME + "失败：" + e.getMessage());
                return new JSONObject();
            }
        }
        return placements;
    }
}
