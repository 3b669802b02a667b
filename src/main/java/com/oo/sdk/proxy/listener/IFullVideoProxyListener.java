package com.oo.sdk.proxy.listener;

public interface IFullVideoProxyListener {
    void onAdShowFailed(int code, String msg);

    void onAdClick();

    void onAdClose();

    void onAdClickSkip();

    void onAdReward();
}
