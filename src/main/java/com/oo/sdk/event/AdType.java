package com.oo.sdk.event;

/**
 * 广告类型，EventUp上报的advertisingType
 */
public enum AdType {
    FULL_VIDEO("full_video"),
    INSERT("insert"),
    REWARD("reward");

    private final String adType;

    AdType(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return adType;
    }
}
