/*
 * Plays the Meta SDK full-screen video on demand and translates its callbacks. showFullVideo keeps
 * the caller's listener and passes a fixed slot id to MetaAdApi. Most callbacks report an ad event
 * tagged "meta", with an empty placement and the FULL_VIDEO type, and most forward to the
 * listener. Showing and closing move BusinessAd.activeAdCount up and down, and a close can chain
 * into an insert ad when config asks for it. No load step happens here, so isReady always returns
 * true.
 */
package com.oo.sdk.ad.meta;

import android.app.Activity;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.event.AdEventEnum;
import com.oo.sdk.event.AdType;
import com.oo.sdk.event.EventUp;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.utils.YDLog;

public class ProxyFullVideo implements IFullVideoAd {
    /**
     * Replaced on every showFullVideo call; the callbacks read this field rather than a captured
     * copy, so a still-running earlier show would notify the newest listener.
     */
    private IFullVideoProxyListener mFullVideoProxyListener;

    @Override
    public void initFullVideo(Activity activity) {

    }

    @Override
    public void loadFullVideo() {

    }

    @Override
    public boolean isReady() {
        // Always true because this class keeps no load state; whether a video can actually play is
        // decided inside showVideoAd.
        return true;
    }

    @Override
    public void showFullVideo(IFullVideoProxyListener fullVideoProxyListener) {
        mFullVideoProxyListener = fullVideoProxyListener;
        int slotId = 999000001;
        MetaAdApi.get().showVideoAd(slotId, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                // Incremented on show and decremented in onAdClose, so the two keep the counter
                // balanced; a failed show leaves it unchanged. The listener is not called for a
                // show.
                BusinessAd.activeAdCount.getAndIncrement();
                YDLog.d("233全屏视频展示成功");
                EventUp.getInstance().adEvent(AdEventEnum.SHOW.getEvent(), "meta", "" , AdType.FULL_VIDEO.getAdType());
            }

            @Override
            public void onAdShowFailed(int errorCode, String errorMsg) {
                YDLog.e(String.format("233全屏视频展示失败，渠道错误码：%1d,渠道错误信息: %2s", errorCode , errorMsg));
                EventUp.getInstance().adEvent(AdEventEnum.SHOW_FAIL.getEvent(), "meta", "" , AdType.FULL_VIDEO.getAdType());
                // The listener receives the SDK's raw error code and message unchanged.
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdShowFailed(errorCode, errorMsg);
                }
                if ("uninitialized verification".equals(errorMsg)) {
                }else if ("version not support".equals(errorMsg)){
                }else if ("ad load timeout".equals(errorMsg)){
                }
            }

            @Override
            public void onAdClick() {
                YDLog.d("233全屏视频被点击");
                EventUp.getInstance().adEvent(AdEventEnum.CLICK.getEvent(), "meta", "" , AdType.FULL_VIDEO.getAdType());
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                BusinessAd.activeAdCount.getAndDecrement();
                YDLog.d("233全屏视频关闭");
                EventUp.getInstance().adEvent(AdEventEnum.CLOSE.getEvent(), "meta", "" , AdType.FULL_VIDEO.getAdType());
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdClose();
                }
                // The caller's onAdClose runs first; only then, and only when the config flag is
                // on, does an insert ad follow through showInsertNoCD.
                if (ConfigParser.getInstance().isFullScreenCloseShowInsert()) {
                    BusinessAd.getInstance().showInsertNoCD();
                }
            }

            @Override
            public void onAdClickSkip() {
                // A skip is only logged and forwarded; unlike the other callbacks it reports no ad
                // event.
                YDLog.d("233全屏视频跳过");
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdClickSkip();
                }
            }

            @Override
            public void onAdReward() {
                EventUp.getInstance().adEvent(AdEventEnum.REWARD.getEvent(), "meta", "" , AdType.FULL_VIDEO.getAdType());
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdReward();
                }
            }

            @Override
            public void onAdClose(Boolean isCompleteView) {

            }
        });
    }
}
