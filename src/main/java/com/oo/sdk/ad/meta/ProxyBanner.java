/*
 * Shows the Meta SDK banner and keeps it refreshed. Each showBanner call asks MetaAdApi for the
 * banner with a fixed slot and schedules another call one minute later on the main-thread handler.
 * The banner therefore repeats until hideBanner cancels the pending refresh and closes the ad.
 * User closes are counted, and once the count reaches five, showBanner neither shows nor
 * reschedules, which ends the loop.
 */
package com.oo.sdk.ad.meta;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.utils.YDLog;

public class ProxyBanner implements IBannerAd {
    private static final int CHECK_NETWORK = 17;
    /**
     * Static, so it is shared by every instance for the life of the process; it only grows in
     * onAdClose and is never reset here.
     */
    private static int closeBannerCnt = 0;

    /**
     * Runs on the main looper; message code 1 is the refresh that calls showBanner again, and
     * returning true marks every message as handled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                YDLog.d("显示233banner");
                showBanner();
            }
            return true;
        }
    });
    private IBannerProxyListener mBannerListener;

    @Override
    public void initBanner(Activity activity) {

    }

    @Override
    public void showBanner() {
        // Trace: after the fifth onAdClose the count is 5, so this branch runs, no message is
        // scheduled, and the refresh chain stops for good.
        if (closeBannerCnt >= 5) {
            YDLog.d("233banner关闭次数达到上限，暂不显示banner");
        } else {
            MetaAdApi.get().showBannerAd(999000002, new IAdCallback() {
                @Override
                public void onAdShow() {
                    YDLog.d("233banner展示");
                    if (mBannerListener != null) {
                        mBannerListener.showBanner();
                    }
                }

                @Override
                public void onAdShowFailed(int errorCode, String errorMsg) {
                    YDLog.e(String.format("233banner展示失败，渠道错误码: %1d,渠道错误信息: %2s", errorCode , errorMsg));
                }

                @Override
                public void onAdClick() {
                    YDLog.d("233banner被点击");
                }

                @Override
                public void onAdClose() {
                    YDLog.d("233banner关闭");
                    if (mBannerListener != null) {
                        mBannerListener.closeBanner();
                    }
                    closeBannerCnt++;
                }
            });
            // 每分钟重新展示一次banner
            handler.removeMessages(1);
            // Removing pending messages first keeps at most one refresh queued, even when
            // showBanner is called both by a caller and by the handler.
            handler.sendEmptyMessageDelayed(1, 60 * 1000);
        }
    }

    @Override
    public void hideBanner() {
        // The refresh is cancelled before closing, so a queued message cannot bring the banner
        // back.
        handler.removeMessages(1);
        MetaAdApi.get().closeBannerAd();
    }

    @Override
    public void setBannerContainer(ViewGroup adContainer, ViewGroup.LayoutParams layoutParams) {

    }

    @Override
    public void setBannerListener(IBannerProxyListener bannerProxyListener) {
        mBannerListener = bannerProxyListener;
    }
}
