/*
 * Connects the framework's init calls to the Meta ad SDK. applicationInit reads the app key from
 * the "m233" placement group, starts MetaAdApi with it and relays the SDK's result to the caller's
 * listener. When StringUtil.isNotEmpty rejects the key, it reports failure code -1 at once without
 * touching the SDK. initSDK needs no per-activity work and reports success immediately, and the
 * splash methods do nothing.
 */
package com.oo.sdk.ad.meta;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.proxy.listener.ISplashProxyListener;
import com.oo.sdk.utils.PlacementIdUtil;
import com.oo.sdk.utils.StringUtil;
import com.oo.sdk.utils.YDLog;

public class FormProxy implements IFormProxy {

    @Override
    public void applicationInit(Context context, IInitSDKListener initSDKListener) {
        String appKey = (String) PlacementIdUtil.getPlacements(context, "m233").get("app_key");
        if (StringUtil.isNotEmpty(appKey)) {
            // The context must be an Application instance because of this cast; passing an
            // Activity throws ClassCastException.
            MetaAdApi.get().init((Application) context, appKey, new InitCallback() {
                @Override
                public void onInitSuccess() {
                    YDLog.d("233SDK初始化成功");
                    // The listener is optional; when it is null the result is only logged.
                    if (initSDKListener != null) {
                        initSDKListener.onInitSuccess();
                    }
                }

                @Override
                public void onInitFailed(int errorCode, String errorMsg) {
                    YDLog.e(String.format("233SDK初始化失败，渠道错误码：%1d,渠道错误信息: %2s", errorCode , errorMsg));
                    if (initSDKListener != null) {
                        initSDKListener.onInitFailed(errorCode , errorMsg);
                    }
                }
            });
        } else {
            YDLog.e("233参数是空的,不启用 233广告");
            if (initSDKListener != null) {
                initSDKListener.onInitFailed(-1, "233参数是空的");
            }
        }

    }

    @Override
    public void initSDK(Activity activity, IInitSDKListener initSDKListener) {
        if(initSDKListener!=null){
            initSDKListener.onInitSuccess();
        }
    }

    @Override
    public void showSplash(Activity activity, ViewGroup adContainer) {

    }

    @Override
    public void setSplashListener(ISplashProxyListener splashProxyListener) {

    }
}
