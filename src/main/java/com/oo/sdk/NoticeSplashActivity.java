/*
 * First screen of the launch flow: it fixes the screen orientation from placement config, lets the
 * window draw into the display cutout, hides the navigation bar, and then asks BusinessAd to run
 * application-level ad SDK init. Whether init succeeds or fails, control returns to the UI thread,
 * which shows an age notice image for three seconds. After that it hands off either to
 * SplashActivity or straight to the game's main activity named in config. Placement config is
 * looked up again at each step rather than kept in a field.
 */
package com.oo.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.utils.ActivityUtils;
import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.PlacementIdUtil;
import com.oo.sdk.utils.YDLog;

public class NoticeSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 根据后台配置修改横竖状态
        String screen = (String) PlacementIdUtil.getOtherPlacements(this).get("screen_orientation");
        // Only the exact string "1" selects portrait; a missing key (null) or any other value
        // falls through to landscape. Orientation and window attributes are applied before
        // super.onCreate and before any layout is set.
        if ("1".equals(screen)) {
            YDLog.d("竖屏");
            // 设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            YDLog.d("横屏");
            // 设置为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip this block and
        // keep the default cutout behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//大于等于android9
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        ActivityUtils.hideNavigationBar(this);

        super.onCreate(savedInstanceState);
        // If this activity was started into a task that already has activities below it, it
        // finishes at once, skipping both the layout and SDK init.
        if (!isTaskRoot()) {
            finish();
            return;
        } else {
            setContentView(IdentifierGetter.getLayoutIdentifier(this, "activity_notice"));
        }
        initSDK();
    }

    /**
     * Both outcomes lead to initSplash, so a failed SDK init never stops the game from starting;
     * runOnUiThread makes sure the view work runs on the UI thread whatever thread the listener is
     * called on.
     */
    private void initSDK() {
        BusinessAd.getInstance().applicationInit(getApplication(), new IInitSDKListener() {
            @Override
            public void onInitSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initSplash();
                    }
                });
            }

            @Override
            public void onInitFailed(int errorCode, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initSplash();
                    }
                });
            }
        });
    }

    private void initSplash() {
        LinearLayout layoutSplash = findViewById(IdentifierGetter.getIdIdentifier(this, "activity_splash"));
        View id_year_view = findViewById(IdentifierGetter.getIdIdentifier(this, "id_year_view"));
        //设置我们的背景图片
        int age = Integer.parseInt((String) PlacementIdUtil.getOtherPlacements(this).get("age"));
        // The "age" value must be a parseable integer string, or parseInt throws; the number picks
        // the drawable by name, so for example "12" loads year_12.
        switch (age){
            case 8:
                age = 8;
                break;
            case 12:
                age = 12;
                break;
            case 16:
                age = 16;
                break;
        }
        id_year_view.setBackgroundResource(IdentifierGetter.getDrawableIdentifier(this, "year_" + age));

        // From and to alpha are both 1, so the view stays fully opaque; the animation only serves
        // as a 3000 ms timer whose end starts the next screen.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 1.0f);
        alphaAnimation.setDuration(3000);
            layoutSplash.startAnimation(alphaAnimation);
            //动画的监听
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // When the config flag is on, the ad splash screen takes over and this screen
                    // is finished; when it is off, the game starts directly.
                    boolean openSplash = ConfigParser.getInstance().isOpenSplash();
                    if (openSplash) {
                        Intent it = new Intent(NoticeSplashActivity.this, SplashActivity.class);
                        startActivity(it);
                        finish();
                    } else {
                        YDLog.e("开屏关闭");
                        startMainActivity();
                    }

                }
            });
    }

    protected void startMainActivity() {
        // "game_main" must hold the fully qualified class name of an activity in this app's
        // package, since ComponentName pairs it with getPackageName(); an unknown name makes
        // startActivity fail.
        String game_main = (String) PlacementIdUtil.getOtherPlacements(this).get("game_main");
        ComponentName componentName = new ComponentName(getPackageName(), game_main);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(componentName);
        startActivity(intent);
        finish();
    }
}
