package com.oo.sdk.proxy;

import android.app.Activity;

public interface ISplashAd {
    void initSplash(Activity activity);

    void loadSplash();

    void showSplash();

    void onResume();

    void onPause();

    void onDestroy();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
