package com.oo.sdk.proxy.listener;

public interface IBannerProxyListener {
    void showBanner();

    void closeBanner();
}
