package com.oo.sdk.proxy;

public interface INativeBannerAd {
}
