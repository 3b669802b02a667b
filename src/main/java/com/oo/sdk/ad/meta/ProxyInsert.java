/*
 * Shows an interstitial through MetaAdApi.showInterstitialAd with a fixed ad ID. It forwards the
 * show, failure, click and close callbacks to an IInsertProxyListener under its onInsert* names.
 * Each callback is logged and reported to EventUp as channel "meta" with the INSERT ad type.
 * initInsert only stores a weak reference to the activity and loadInsert does nothing, so
 * showInsert needs no prior call, and isReady returns true.
 */
package com.oo.sdk.ad.meta;

import android.app.Activity;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.event.AdEventEnum;
import com.oo.sdk.event.AdType;
import com.oo.sdk.event.EventUp;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.listener.IInsertProxyListener;
import com.oo.sdk.utils.YDLog;

import java.lang.ref.WeakReference;

public class ProxyInsert implements IInsertAd {

    /**
     * Held weakly, so this proxy on its own does not keep the activity from being
     * garbage-collected.
     */
    private WeakReference<Activity> weakReference;

    private IInsertProxyListener mInsertProxyListener;

    @Override
    public void initInsert(Activity activity) {
        this.weakReference = new WeakReference<>(activity);
    }

    @Override
    public void loadInsert() {

    }

    @Override
    public void showInsert(IInsertProxyListener proxyListener) {
        // Replaced on every call and read when each callback fires, so callbacks from an earlier
        // ad still open reach the newest listener. Null is accepted; InsertAdBusiness always
        // passes null.
        this.mInsertProxyListener = proxyListener;
        // Fixed placement ID handed to the library for interstitials.
        int m233InsertId = 999000003;
        MetaAdApi.get().showInterstitialAd(m233InsertId, new IAdCallback() {

            @Override
            public void onAdShowFailed(int code, String message) {
                YDLog.e(String.format("233插屏展示失败，渠道错误码：%1d,渠道错误信息: %2s", code, message));
                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertShowFailed(code, message);
                }

                EventUp.getInstance().adEvent(AdEventEnum.SHOW_FAIL.getEvent(), "meta", "", AdType.INSERT.getAdType());

            }

            @Override
            public void onAdShow() {
                // Incremented here and decremented in onAdClose, so each interstitial counts as
                // one active ad while it is on screen.
                BusinessAd.activeAdCount.getAndIncrement();
                YDLog.d("233插屏展示成功");
                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertShow();
                }

                EventUp.getInstance().adEvent(AdEventEnum.SHOW.getEvent(), "meta", "", AdType.INSERT.getAdType());

            }

            @Override
            public void onAdClick() {
                YDLog.d("233插屏视频被点击");
                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertClick();
                }

                EventUp.getInstance().adEvent(AdEventEnum.CLICK.getEvent(), "meta", "", AdType.INSERT.getAdType());

            }

            @Override
            public void onAdClose() {
                BusinessAd.activeAdCount.getAndDecrement();
                YDLog.d("233插屏视频关闭");
                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertClose();
                }

                EventUp.getInstance().adEvent(AdEventEnum.CLOSE.getEvent(), "meta", "", AdType.INSERT.getAdType());

            }
        });
    }

    @Override
    public boolean isReady() {
        return true;
    }

}
