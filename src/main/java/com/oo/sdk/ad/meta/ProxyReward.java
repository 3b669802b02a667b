/*
 * Shows a rewarded video through MetaAdApi.showVideoAd with a fixed ad ID and relays the library's
 * callbacks to an IRewardProxyListener. Each relayed callback is logged, and the failure, show,
 * reward, click and close callbacks are reported to EventUp under channel "meta" and the REWARD ad
 * type. Init and load are empty and isReady returns true, so showReward can be called at any time.
 * The show and close callbacks adjust the shared BusinessAd.activeAdCount counter.
 */
package com.oo.sdk.ad.meta;

import android.app.Activity;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.event.AdEventEnum;
import com.oo.sdk.event.AdType;
import com.oo.sdk.event.EventUp;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.YDLog;

public class ProxyReward implements IRewardAd {
    /**
     * Set by each showReward call and read when a callback fires, so a second show before the
     * first ad closes redirects the first ad's remaining callbacks. A null listener is allowed and
     * checked everywhere.
     */
    private IRewardProxyListener mRewardProxyListener;

    @Override
    public void initReward(Activity activity) {
    }

    @Override
    public void loadReward() {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showReward(IRewardProxyListener proxyListener) {
        this.mRewardProxyListener = proxyListener;
        // Fixed placement ID for rewarded video, distinct from the full-screen one in
        // ProxyFullVideoNoCD.
        int m233RewardId = 999000000;
        MetaAdApi.get().showVideoAd(m233RewardId, new IAdCallback.IVideoIAdCallback() {
            // The library's code and message go to the listener unchanged, before the SHOW_FAIL
            // report is sent.
            @Override
            public void onAdShowFailed(int code, String message) {
                YDLog.e(String.format("233激励视频展示失败，渠道错误码：%1d,渠道错误信息: %2s", code, message));
                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdShowFailed(code, message);
                }
                if ("uninitialized verification".equals(message)) {
                }
                if ("version not support".equals(message)) {
                }
                if ("ad load timeout".equals(message)) {
                }

                EventUp.getInstance().adEvent(AdEventEnum.SHOW_FAIL.getEvent(), "meta", "", AdType.REWARD.getAdType());

            }

            @Override
            public void onAdShow() {
                // Balanced by the decrement in the no-argument onAdClose, keeping one count per
                // rewarded ad on screen.
                BusinessAd.activeAdCount.getAndIncrement();
                YDLog.d("233激励视频展示成功");
                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdShow();
                }

                EventUp.getInstance().adEvent(AdEventEnum.SHOW.getEvent(), "meta", "", AdType.REWARD.getAdType());

            }

            @Override
            public void onAdClose(Boolean hasReward) {

            }


            // This is the only path by which the listener learns that the reward was earned. The
            // close callbacks carry no reward information to it.
            @Override
            public void onAdReward() {
                YDLog.d("233激励视频播放完成，可发放奖励");
                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdReward();
                }

                EventUp.getInstance().adEvent(AdEventEnum.REWARD.getEvent(), "meta", "", AdType.REWARD.getAdType());

            }


            @Override
            public void onAdClick() {
                YDLog.d("233激励视频被点击");
                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdClick();
                }

                EventUp.getInstance().adEvent(AdEventEnum.CLICK.getEvent(), "meta", "", AdType.REWARD.getAdType());

            }

            // Closing releases the active-ad count before the listener is told, so listener code
            // already sees the lowered counter.
            @Override
            public void onAdClose() {
                BusinessAd.activeAdCount.getAndDecrement();
                YDLog.d("233激励视频关闭");
                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdClose();
                }

                EventUp.getInstance().adEvent(AdEventEnum.CLOSE.getEvent(), "meta", "", AdType.REWARD.getAdType());

            }

            // A skip reaches only the listener and the log; it produces no EventUp report.
            @Override
            public void onAdClickSkip() {
                YDLog.d("233激励视频跳过");
                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdClickSkip();
                }
            }
        });
    }
}
