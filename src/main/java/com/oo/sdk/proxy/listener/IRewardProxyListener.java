package com.oo.sdk.proxy.listener;

public interface IRewardProxyListener {
    void onAdShow();

    void onAdClose();

    void onAdLoadFailed(int code, String msg);

    void onAdClick();

    void onAdReward();

    void onAdClickSkip();

    void onAdShowFailed(int code, String msg);
}
