/*
 * Shows a full-screen video through MetaAdApi.showVideoAd with a fixed ad ID and relays the
 * library's callbacks to an IFullVideoProxyListener. Each relayed callback is also logged, and
 * every outcome except skip is reported to EventUp under channel "meta" and the FULL_VIDEO ad
 * type. Init and load do nothing and isReady returns true, so callers can call showFullVideo
 * directly. Shows and closes also move the shared BusinessAd.activeAdCount counter.
 */
package com.oo.sdk.ad.meta;

import android.app.Activity;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.event.AdEventEnum;
import com.oo.sdk.event.AdType;
import com.oo.sdk.event.EventUp;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.utils.YDLog;

public class ProxyFullVideoNoCD implements IFullVideoAd {
    /**
     * Replaced on every showFullVideo call and read by the callbacks only when they fire. A later
     * show therefore sends any pending callbacks of an earlier ad to the newer listener. It may be
     * null, and each callback checks for that.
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
        return true;
    }

    @Override
    public void showFullVideo(IFullVideoProxyListener proxyListener) {
        this.mFullVideoProxyListener = proxyListener;
        // Fixed placement ID given to the library; it differs from the IDs used in ProxyReward and
        // ProxyInsert.
        int m233FullId = 999000001;
        MetaAdApi.get().showVideoAd(m233FullId, new IAdCallback.IVideoIAdCallback() {

            @Override
            public void onAdShowFailed(int code, String message) {
                YDLog.e(String.format("233无冷却全屏视频展示失败，渠道错误码：%1d,渠道错误信息: %2s", code, message));
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdShowFailed(code, message);
                }
                if ("uninitialized verification".equals(message)) {
                }
                if ("version not support".equals(message)) {
                }
                if ("ad load timeout".equals(message)) {
                }

                EventUp.getInstance().adEvent(AdEventEnum.SHOW_FAIL.getEvent(), "meta", "", AdType.FULL_VIDEO.getAdType());
            }


            @Override
            public void onAdShow() {
                // Paired with the decrement in the no-argument onAdClose, so the counter rises by
                // one per shown ad and falls again when that ad closes. This callback reports the
                // show but does not notify the listener.
                BusinessAd.activeAdCount.getAndIncrement();
                YDLog.d("MetaAdApi FullVideo onAdShow");

                EventUp.getInstance().adEvent(AdEventEnum.SHOW.getEvent(), "meta", "", AdType.FULL_VIDEO.getAdType());

            }

            @Override
            public void onAdClose(Boolean hasReward) {
            }


            @Override
            public void onAdReward() {
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdReward();
                }
                EventUp.getInstance().adEvent(AdEventEnum.REWARD.getEvent(), "meta", "", AdType.FULL_VIDEO.getAdType());

            }


            @Override
            public void onAdClick() {
                YDLog.d("233无冷却全屏视频被点击");
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdClick();
                }
                EventUp.getInstance().adEvent(AdEventEnum.CLICK.getEvent(), "meta", "", AdType.FULL_VIDEO.getAdType());

            }

            // This no-argument overload, not the Boolean one above, releases the active-ad count
            // and notifies the listener.
            @Override
            public void onAdClose() {
                BusinessAd.activeAdCount.getAndDecrement();
                YDLog.d("233无冷却全屏视频关闭");
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdClose();
                }
                EventUp.getInstance().adEvent(AdEventEnum.CLOSE.getEvent(), "meta", "", AdType.FULL_VIDEO.getAdType());
            }

            // A skip is only relayed to the listener and logged; no EventUp report is sent for it.
            @Override
            public void onAdClickSkip() {
                YDLog.d("233无冷却全屏视频跳过");
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdClickSkip();
                }
            }
        });
    }
}
