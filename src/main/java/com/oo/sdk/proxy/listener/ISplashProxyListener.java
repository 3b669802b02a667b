package com.oo.sdk.proxy.listener;

public interface ISplashProxyListener {
}
