/*
 * Stand-in for the Meta ad SDK (an ad service that can't be had here), so that the app's ad
 * proxies run. No ads are fetched: init always succeeds, a show before init fails with
 * "uninitialized verification", and after init each ad is "shown" on the main looper, a video
 * or an interstitial for AD_MS before it closes, a banner until closeBannerAd.
 */
package com.meta.android.mpg.cm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {
    public static final long AD_MS = 3000L;

    private static final MetaAdApi INSTANCE = new MetaAdApi();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private IAdCallback banner;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application application, String appKey, InitCallback callback) {
        initialized = true;
        callback.onInitSuccess();
    }

    public void showVideoAd(int slotId, IAdCallback.IVideoIAdCallback callback) {
        if (show(callback)) {
            handler.postDelayed(() -> {
                callback.onAdReward();
                callback.onAdClose(true);
                callback.onAdClose();
            }, AD_MS);
        }
    }

    public void showInterstitialAd(int slotId, IAdCallback callback) {
        if (show(callback)) {
            handler.postDelayed(callback::onAdClose, AD_MS);
        }
    }

    public void showBannerAd(int slotId, IAdCallback callback) {
        if (show(callback)) {
            banner = callback;
        }
    }

    public void closeBannerAd() {
        if (banner != null) {
            banner.onAdClose();
            banner = null;
        }
    }

    private boolean show(IAdCallback callback) {
        if (!initialized) {
            callback.onAdShowFailed(-1, "uninitialized verification");
            return false;
        }
        handler.post(callback::onAdShow);
        return true;
    }
}
