package com.oo.sdk.proxy;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.proxy.listener.ISplashProxyListener;

public interface IFormProxy {
    void applicationInit(Context context, IInitSDKListener initSDKListener);

    void initSDK(Activity activity, IInitSDKListener initSDKListener);

    void showSplash(Activity activity, ViewGroup adContainer);

    void setSplashListener(ISplashProxyListener splashProxyListener);
}
