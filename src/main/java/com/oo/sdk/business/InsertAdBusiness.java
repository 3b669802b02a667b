/*
 * Singleton that gates interstitial display for the META proxy taken from BusinessAd in init,
 * which must run before any show. Timed shows check shielding and the open switch. Node shows
 * check shielding and a cool time measured from lastShowInsertTime, then restart that timer.
 * No-cooldown shows check shielding alone. All three paths end in showM233, which passes a null
 * listener.
 */
package com.oo.sdk.business;

import android.app.Activity;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.factory.ProxyFactory;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.utils.YDLog;

import java.util.Date;

public class InsertAdBusiness {

    private static final InsertAdBusiness insertAdBusiness = new InsertAdBusiness();

    private InsertAdBusiness() {
    }

    public static InsertAdBusiness getInstance() {
        return insertAdBusiness;
    }

    private IBaseProxyAd metaProxy;

    private IInsertAd metaInsertProxyAd;

    /**
     * Epoch milliseconds of init or of the last node show; public setShowInsert lets other code
     * restart it.
     */
    private long lastShowInsertTime = 0;

    /**
     * 初始化插屏广告
     */
    public void init(Activity activity) {
        // Starts the cool time at init, so a node show right after startup is refused until the
        // cool time has passed.
        setShowInsert();
        metaProxy = BusinessAd.getInstance().getProxy(ProxyFactory.AdType.META.adType);
        if (metaProxy != null) {
            metaInsertProxyAd = metaProxy.getInsertProxyAd();
            if (metaInsertProxyAd != null) {
                metaInsertProxyAd.initInsert(activity);
            }
        }
    }

    /**
     * 加载插屏广告
     */
    public void load() {
        if (metaInsertProxyAd != null) {
            metaInsertProxyAd.loadInsert();
        }
    }

    /**
     * 定时展示插屏广告
     */
    public void showTimingInsertAd() {
        if (BusinessAd.getInstance().isNewPlayerShieldAds()) {
            YDLog.e("新用户前期屏蔽广告");
            return;
        }
        if (!ConfigParser.getInstance().isOpenInsert()) {
            YDLog.e("插屏暂未开放");
            return;
        }

        // Ignores the cool time and leaves the timer unchanged.
        showM233();

    }

    /**
     * 节点展示插屏广告
     */
    public void showInsert() {
        if (BusinessAd.getInstance().isNewPlayerShieldAds()) {
            YDLog.e("新用户前期屏蔽广告");
            return;
        }
        if (!isCanPlayInsert()) {
            YDLog.e("插屏播放的间隔过短");
            return;
        }

        showM233();
        // Reset even when no proxy is available, because it only depends on the checks above
        // passing.
        setShowInsert();
    }

    /**
     * 无冷却展示插屏广告
     */
    public void showNoCDInsert() {
        if (BusinessAd.getInstance().isNewPlayerShieldAds()) {
            YDLog.e("新用户前期屏蔽广告");
            return;
        }
        showM233();
    }

    private void showM233() {
        if (metaInsertProxyAd != null) {
            YDLog.d("使用233插屏插屏");
            // A null listener means results are only logged and reported inside ProxyInsert;
            // callers get no callbacks.
            metaInsertProxyAd.showInsert(null);
        }

    }

    public void setShowInsert() {
        lastShowInsertTime = new Date().getTime();
    }

    public boolean isCanPlayInsert() {
        long curShowTime = new Date().getTime();
        // With a cool time of 10000 and a last show at t, a call at t+10000 is refused (not
        // greater) and one at t+10001 passes.
        return curShowTime - lastShowInsertTime > ConfigParser.getInstance().getInsertAdCoolTime();
    }
}
