/*
 * Entry point to the Meta channel's ad proxies under the IBaseProxyAd contract. getInstance
 * returns one eagerly created instance, while the concrete proxies live in an enum holder that the
 * JVM builds once, the first time a getter touches it. Six getters return those shared objects.
 * The other eight return null, meaning this channel supplies no account, splash, top banner,
 * insert-video or native ads.
 */
package com.oo.sdk.ad.meta;

import com.oo.sdk.proxy.IAccount;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.IInsertVideoAd;
import com.oo.sdk.proxy.INativeAd;
import com.oo.sdk.proxy.INativeBannerAd;
import com.oo.sdk.proxy.INativeInsertAd;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.ISplashAd;

public class ProxyAd implements IBaseProxyAd {
    /**
     * The constructor is private, so PROXY_AD is the only instance.
     */
    private ProxyAd() {
    }

    private static final ProxyAd PROXY_AD = new ProxyAd();

    /**
     * Enum initialisation runs exactly once and is thread-safe, so each proxy is created once and
     * shared by every caller; creation waits until a getter first reads PROXYADHOLDER, not until
     * ProxyAd loads.
     */
    private enum ProxyAdHolder {
        PROXYADHOLDER;
        ProxyAdHolder() {
            this.formProxy = new FormProxy();
            this.bannerAd = new ProxyBanner();
            this.insertAd = new ProxyInsert();
            this.rewardAd = new ProxyReward();
            this.fullVideoAd = new ProxyFullVideo();
            this.fullVideoNoCDAd = new ProxyFullVideoNoCD();
        }

        public IFormProxy formProxy;
        public IBannerAd bannerAd;
        public IInsertAd insertAd;
        public IRewardAd rewardAd;
        public IFullVideoAd fullVideoAd;
        /**
         * Two separate full-video objects of the same interface, the normal one and the "NoCD"
         * one, each returned by its own getter.
         */
        public IFullVideoAd fullVideoNoCDAd;
    }

    public static ProxyAd getInstance() {
        return PROXY_AD;
    }

    @Override
    public IFormProxy getFormProxy() {
        return ProxyAdHolder.PROXYADHOLDER.formProxy;
    }

    @Override
    public IAccount getAccountProxy() {
        return null;
    }

    /**
     * Null means no splash ad on this channel; callers must null-check, as SplashActivity does
     * before starting a splash.
     */
    @Override
    public ISplashAd getSplashProxyAd() {
        return null;
    }

    @Override
    public IBannerAd getBannerProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.bannerAd;
    }

    @Override
    public IBannerAd getBannerTopProxyAd() {
        return null;
    }

    @Override
    public IInsertAd getInsertProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.insertAd;
    }

    @Override
    public IInsertVideoAd getInsertVideoProxyAd() {
        return null;
    }

    @Override
    public IRewardAd getRewardProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.rewardAd;
    }

    @Override
    public IFullVideoAd getFullVideoProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.fullVideoAd;
    }

    @Override
    public IFullVideoAd getFullVideoNoCDProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.fullVideoNoCDAd;
    }

    @Override
    public INativeAd getNativeProxyAd() {
        return null;
    }

    @Override
    public INativeInsertAd getNativeInsertProxyAd() {
        return null;
    }

    @Override
    public INativeBannerAd getNativeBannerProxyAd() {
        return null;
    }

    @Override
    public INativeBannerAd getNativeBannerTopProxyAd() {
        return null;
    }
}
