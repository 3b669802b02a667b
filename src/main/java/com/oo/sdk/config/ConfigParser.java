package com.oo.sdk.config;

import android.content.Context;

import com.oo.sdk.utils.PlacementIdUtil;

import org.json.JSONObject;

import java.util.Random;

/**
 * 广告开关与参数，来自oo_config.json的"config"组。时间单位毫秒，概率为0-100的百分比
 */
public class ConfigParser {
    private static final ConfigParser CONFIG_PARSER = new ConfigParser();

    private final Random random = new Random();

    private JSONObject config = new JSONObject();

    private ConfigParser() {
    }

    public static ConfigParser getInstance() {
        return CONFIG_PARSER;
    }

    public void init(Context context) {
        config = new JSONObject(PlacementIdUtil.getPlacements(context, "config"));
    }

    public boolean isReview() {
        return getConfigBoolean("review", false);
    }

    public boolean isOpenSplash() {
        return getConfigBoolean("openSplash", false);
    }

    public boolean isOpenFullScreen() {
        return getConfigBoolean("openFullScreen", false);
    }

    public boolean isOpenInsert() {
        return getConfigBoolean("openInsert", false);
    }

    public boolean isSwitchFullRewardAD() {
        return getConfigBoolean("switchFullRewardAD", false);
    }

    public boolean isFullScreenCloseShowInsert() {
        return getConfigBoolean("fullScreenCloseShowInsert", false);
    }

    public boolean getTimingVideoOpen() {
        return getConfigBoolean("timingVideoOpen", false);
    }

    public long getTimingVideoTime() {
        return getConfigInt("timingVideoTime", 0);
    }

    public boolean getTimingInsertOpen() {
        return getConfigBoolean("timingInsertOpen", false);
    }

    public long getTimingInsertTime() {
        return getConfigInt("timingInsertTime", 0);
    }

    public boolean getTimingRewardOpen() {
        return getConfigBoolean("timingRewardOpen", false);
    }

    public long getTimingRewardVideoTime() {
        return getConfigInt("timingRewardVideoTime", 0);
    }

    public long getFullVideoCoolTime() {
        return getConfigInt("fullVideoCoolTime", 0);
    }

    public long getInsertAdCoolTime() {
        return getConfigInt("insertAdCoolTime", 0);
    }

    public long getNewPlayerNoAdsTime() {
        return getConfigInt("newPlayerNoAdsTime", 0);
    }

    /**
     * "1" 插屏，其他 全屏视频
     */
    public String getInsertOrFullMode() {
        return config.optString("insertOrFullMode", "");
    }

    /**
     * "1" 激励视频，其他 全屏视频
     */
    public String getMistakeMode() {
        return config.optString("mistakeMode", "");
    }

    /**
     * "1" 点击，"2" 长按，"3" 长按+点击，其他 关闭
     */
    public String getTouchEventMode() {
        return config.optString("touchEventMode", "");
    }

    public int getTouchEventClickCount() {
        return getConfigInt("touchEventClickCount", 0);
    }

    public boolean getTouchEventClickRate() {
        return roll("touchEventClickRate");
    }

    public int getLongTouchTime() {
        return getConfigInt("longTouchTime", 0);
    }

    public boolean getLongTouchEventRate() {
        return roll("longTouchEventRate");
    }

    public boolean isInitUmAnalysis() {
        return roll("initUmAnalysisRate");
    }

    public int getConfigInt(String key, int defaultValue) {
        return config.optInt(key, defaultValue);
    }

    public boolean getConfigBoolean(String key, boolean defaultValue) {
        return config.optBoolean(key, defaultValue);
    }

    private boolean roll(String key) {
        return random.nextInt(100) < getConfigInt(key, 0);
    }
}
