package com.oo;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;

public class JavaToJs {
    public WebView wv;

    @JavascriptInterface
    public void onMessage(String cmsg) {
        Log.d("ydgame", "[JsLog]:" + cmsg);
        switch (cmsg) {
            case "ShowBanner" -> {
            }
            case "ShowRewarVideoAd" -> {
                BusinessAd.getInstance().showReward(new IRewardProxyListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClose() {
                        wv.loadUrl("javascript:window.onReward()");
                    }

                    @Override
                    public void onAdLoadFailed(int code, String msg) {

                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdReward() {
                        wv.loadUrl("javascript:window.onReward()");
                    }

                    @Override
                    public void onAdClickSkip() {
                        wv.loadUrl("javascript:window.onReward()");
                    }

                    @Override
                    public void onAdShowFailed(int code, String msg) {
                        wv.loadUrl("javascript:window.onReward()");
                    }
                });
            }
            case "ShowInsert" -> BusinessAd.getInstance().showInsert();
            case "ShowFullScreen" -> BusinessAd.getInstance().showFullVideo(null);
            case "ShowMistakeRewardAd" -> {
            }
        }
    }

    @JavascriptInterface
    public void Log(String msg) {
        Log.d("ydgame", "[JsLog]:" + msg);
    }

    @JavascriptInterface
    public boolean getIsShowing() {
        return BusinessAd.activeAdCount.get() > 0;
    }
}
