package com.oo.sdk.proxy;

import android.app.Activity;
import android.view.ViewGroup;

import com.oo.sdk.proxy.listener.IBannerProxyListener;

public interface IBannerAd {
    void initBanner(Activity activity);

    void showBanner();

    void hideBanner();

    void setBannerContainer(ViewGroup adContainer, ViewGroup.LayoutParams layoutParams);

    void setBannerListener(IBannerProxyListener bannerProxyListener);
}
