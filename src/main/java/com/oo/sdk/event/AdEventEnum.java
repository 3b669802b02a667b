package com.oo.sdk.event;

/**
 * 广告事件id，EventUp上报的eventId
 */
public enum AdEventEnum {
    SHOW("show"),
    SHOW_FAIL("show_fail"),
    CLICK("click"),
    CLOSE("close"),
    REWARD("reward");

    private final String event;

    AdEventEnum(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
