/* Stand-in for the Meta ad SDK's init callback: see MetaAdApi. */
package com.meta.android.mpg.cm.api;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMsg);
}
