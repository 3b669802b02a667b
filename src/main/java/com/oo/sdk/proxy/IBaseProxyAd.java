package com.oo.sdk.proxy;

/**
 * 渠道广告代理：每种广告一个getter，返回null表示该渠道不提供
 */
public interface IBaseProxyAd {
    IFormProxy getFormProxy();

    IAccount getAccountProxy();

    ISplashAd getSplashProxyAd();

    IBannerAd getBannerProxyAd();

    IBannerAd getBannerTopProxyAd();

    IInsertAd getInsertProxyAd();

    IInsertVideoAd getInsertVideoProxyAd();

    IRewardAd getRewardProxyAd();

    IFullVideoAd getFullVideoProxyAd();

    IFullVideoAd getFullVideoNoCDProxyAd();

    INativeAd getNativeProxyAd();

    INativeInsertAd getNativeInsertProxyAd();

    INativeBannerAd getNativeBannerProxyAd();

    INativeBannerAd getNativeBannerTopProxyAd();
}
