package com.oo.sdk.proxy.listener;

public interface IInsertProxyListener {
    void onInsertShowFailed(int code, String msg);

    void onInsertShow();

    void onInsertClick();

    void onInsertClose();
}
