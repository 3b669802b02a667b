package com.oo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.hclass.union.hnunionsdkdemo.GameMainActivity;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.NoticeSplashActivity;
import com.oo.sdk.SplashActivity;
import com.oo.sdk.factory.ProxyFactory;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.utils.IdentifierGetter;

import org.junit.Test;

/**
 * The start command: from the launcher through the notice and the splash to the game screen,
 * printing each screen, the age image and the game page.
 */
public class AppStartTest extends AppTest {

    @Test
    public void launcherReachesTheGameScreen() {
        long start = SystemClock.uptimeMillis();
        Activity notice = launch();
        assertTrue(notice instanceof NoticeSplashActivity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, notice.getRequestedOrientation());
        View yearView = notice.findViewById(IdentifierGetter.getIdIdentifier(notice, "id_year_view"));
        int image = shadowOf(yearView.getBackground()).getCreatedFromResId();
        System.out.println("age image: " + notice.getResources().getResourceEntryName(image));
        assertEquals(IdentifierGetter.getDrawableIdentifier(notice, "year_12"), image);

        Activity splash = follow(notice);
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));

        YdActivity game = (YdActivity) follow(splash);
        WebView wv = game.findViewById(IdentifierGetter.getIdIdentifier(game, "wv"));
        System.out.println("game page: " + shadowOf(wv).getLastLoadedUrl());
        assertEquals(GameMainActivity.GAME_URL, shadowOf(wv).getLastLoadedUrl());
        assertTrue(wv.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(wv).getJavascriptInterface("JavaToJs"));
        IBaseProxyAd ads = BusinessAd.getInstance().getProxy(ProxyFactory.AdType.META.adType);
        System.out.println("ad layer: " + ads.getClass().getName());
        assertNotNull(ads);
    }

    @Test
    public void noticeGoesStraightToTheGameInLandscapeWithTheSplashOff() throws Exception {
        set("other", "screen_orientation", "0");
        set("config", "openSplash", false);
        Activity notice = launch();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, notice.getRequestedOrientation());
        assertTrue(follow(notice) instanceof YdActivity);
    }

    @Test
    public void gameScreenShowsTheLoadingOverlayForItsTime() throws Exception {
        set("other", "own_splash", "1000");
        YdActivity game = launchGame();
        TextView progress = game.findViewById(IdentifierGetter.getIdIdentifier(game, "textViewProgress"));
        View overlay = (View) progress.getParent();
        await(() -> "0%".contentEquals(progress.getText()));
        assertEquals("0%", progress.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        await(() -> overlay.getVisibility() == View.GONE);
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
