package com.oo.sdk.proxy.listener;

public interface IInitSDKListener {
    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMsg);
}
