/*
 * Second launch screen, reached when the splash flag is on. It repeats the orientation, cutout and
 * navigation-bar setup, then asks BusinessAd for the META proxy's splash ad and runs init, load
 * and show on it in that order. If there is no proxy or no splash ad, it moves on to the game's
 * main activity. The hand-off is gated by canJump, which onResume and onPause toggle, so the jump
 * is always posted from onResume. The ad's lifecycle and permission-result callbacks are forwarded
 * to it.
 */
package com.oo.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.oo.sdk.factory.ProxyFactory;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.ISplashAd;
import com.oo.sdk.utils.ActivityUtils;
import com.oo.sdk.utils.PlacementIdUtil;

public class SplashActivity extends Activity {

    /**
     * Stays null when there is no META proxy or the proxy has no splash ad; every forwarding
     * method then does nothing.
     */
    private ISplashAd splashProxyAd;
    /**
     * Set true by onResume and false by onPause; startMainActivity posts the jump only when this
     * is true, and otherwise just sets it so the next onResume performs the jump.
     */
    private boolean canJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 根据后台配置修改横竖状态
        String screen = (String) PlacementIdUtil.getOtherPlacements(this).get("screen_orientation");
        if ("1".equals(screen)) {
            // 设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // 设置为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // 全面屏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//大于等于android9
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        ActivityUtils.hideNavigationBar(this);

        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            finish();
            return;
        }
        IBaseProxyAd iBaseProxyAd = BusinessAd.getInstance().getProxy(ProxyFactory.AdType.META.adType);
        if (iBaseProxyAd != null) {
            splashProxyAd = iBaseProxyAd.getSplashProxyAd();
            if (splashProxyAd != null) {
                splashProxyAd.initSplash(this);
                splashProxyAd.loadSplash();
                splashProxyAd.showSplash();
            } else {
                // Trace without an ad: canJump is still false here, so this call only sets it
                // true; the first onResume then sees true and calls startMainActivity(0L), which
                // posts the jump with no delay.
                startMainActivity(100L);
            }
        } else {
            startMainActivity(100L);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is checked before it is set. A resume that follows a pause (flag false) does
        // not jump; it only re-arms the flag.
        if (canJump) {
            startMainActivity(0L);
        }
        canJump = true;
        if (splashProxyAd != null) {
            splashProxyAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
        if (splashProxyAd != null) {
            splashProxyAd.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashProxyAd != null) {
            splashProxyAd.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home presses are consumed so they cannot leave the splash; all other keys get
        // the default handling.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                return true;

            case KeyEvent.KEYCODE_HOME:
                return true;

        }

        return super.onKeyDown(keyCode, event);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (splashProxyAd != null) {
            splashProxyAd.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void startMainActivity(Long delayTime) {
        if (!canJump) {
            // 如果不能跳转，需要在onResume 再调用一次此方法
            canJump = true;
        } else {
            // The launch runs later on the main looper: it reads "game_main", starts that activity
            // as a launcher-style main intent, and finishes this screen.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                String game_main = (String) PlacementIdUtil.getOtherPlacements(this).get("game_main");
                ComponentName componentName = new ComponentName(getPackageName(), game_main);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(componentName);
                startActivity(intent);
                finish();
            }, delayTime);
        }
    }


}
