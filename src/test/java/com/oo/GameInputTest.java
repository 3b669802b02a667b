/*
 * Drives the ad layer the way the game does, through three entry points: messages from the page
 * via the JavaToJs object registered on the WebView, native calls via onJniCall, and touches via
 * dispatchTouchEvent. Each test sets config values with set, makes a call, runs posted work with
 * idle, and then checks which ad kinds were shown, how often, and what was logged. Order matters
 * inside a test. A config change only affects the calls made after it, and shown counts keep
 * adding up across calls, as the count of 2 full videos shows.
 */
package com.oo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.hclass.union.hnunionsdkdemo.GameMainActivity;
import com.oo.sdk.utils.IdentifierGetter;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** What the game asks of the ad layer: the page's JS bridge, native calls and touches. */
public class GameInputTest extends AppTest {

    /**
     * Looks up the WebView whose resource id is named "wv", resolving the id at runtime through
     * IdentifierGetter. It wraps the view in Robolectric's shadow so the test can read the loaded
     * URLs and the registered JS interfaces.
     */
    private static ShadowWebView page(YdActivity game) {
        return shadowOf((WebView) game.findViewById(IdentifierGetter.getIdIdentifier(game, "wv")));
    }

    private static JavaToJs bridge(YdActivity game) {
        // Returns whatever object the page registered under the JS name "JavaToJs". If anything
        // else were registered there, the cast would throw.
        return (JavaToJs) page(game).getJavascriptInterface("JavaToJs");
    }

    @Test
    public void pageGetsItsRewardWhenTheRewardAdCloses() {
        YdActivity game = launchGame();
        JavaToJs bridge = bridge(game);
        // The message must match, character for character, the string the bridge checks.
        bridge.onMessage("ShowRewarVideoAd");
        idle(0);
        assertTrue(shown(REWARD));
        // While the ad is up, the bridge reports that it is showing, and nothing has been loaded
        // into the page since the game URL.
        assertTrue(bridge.getIsShowing());
        assertEquals(GameMainActivity.GAME_URL, page(game).getLastLoadedUrl());
        // The 3000 ms matches MetaAdApi's AD_MS. After it, the reward and close callbacks have
        // run. The bridge then loads javascript:window.onReward() into the page and clears its
        // showing flag.
        idle(3000);
        assertEquals("javascript:window.onReward()", page(game).getLastLoadedUrl());
        assertFalse(bridge.getIsShowing());
    }

    @Test
    public void pageAsksForInterstitialAndFullVideo() throws Exception {
        set("config", "insertAdCoolTime", -1);
        set("config", "fullVideoCoolTime", -1);
        // Both cool times are -1 before this game starts. Within this one run, an interstitial and
        // then a full video are both expected to show.
        JavaToJs bridge = bridge(returningGame());
        bridge.onMessage("ShowInsert");
        idle(0);
        assertTrue(shown(INSERT));
        assertFalse(shown(FULL));
        bridge.onMessage("ShowFullScreen");
        bridge.Log("level 2");
        idle(0);
        assertTrue(shown(FULL));
        // Page text passed to Log reaches the app log with the "[JsLog]:" prefix.
        assertTrue(logs().contains("[JsLog]:level 2"));
    }

    @Test
    public void nativeShowInsertFollowsTheInsertOrFullMode() throws Exception {
        set("config", "insertAdCoolTime", -1);
        set("config", "fullVideoCoolTime", -1);
        YdActivity game = returningGame();
        // With insertOrFullMode left at its starting value, a native ShowInsert gives an
        // interstitial only. After the mode is set to "2", the same call gives a full video.
        game.onJniCall("ShowInsert");
        idle(0);
        assertTrue(shown(INSERT));
        assertFalse(shown(FULL));
        set("config", "insertOrFullMode", "2");
        game.onJniCall("ShowInsert");
        idle(0);
        assertTrue(shown(FULL));
        // Waits out the first full video's AD_MS before asking for another. Both shows then add up
        // to the count of 2.
        idle(3000);
        game.onJniCall("ShowFullScreen");
        idle(0);
        assertEquals(2, count(FULL));
    }

    @Test
    public void mistakeAdFollowsItsModeAndGates() throws Exception {
        // A freshly launched game is still inside the new-player period. The first call is blocked
        // and logs the new-player message, until newPlayerNoAdsTime is set to 0.
        YdActivity game = launchGame();
        game.onJniCall("ShowMistakeRewardAd");
        idle(0);
        assertTrue(logs().contains("新用户前期屏蔽广告"));

        set("config", "newPlayerNoAdsTime", 0);
        set("config", "review", true);
        game.onJniCall("ShowMistakeRewardAd");
        idle(0);
        set("config", "review", false);
        set("config", "buttonMistouchRate", false);
        game.onJniCall("ShowMistakeRewardAd");
        idle(0);
        // This check covers both gated calls: the one made with review on, and the one made with
        // buttonMistouchRate off. Neither call showed a reward.
        assertTrue(logs().contains("The review switch is on, and no false touch ads are displayed"));
        assertFalse(shown(REWARD));

        set("config", "buttonMistouchRate", true);
        // With every gate passed, the default mode shows a reward ad. After mistakeMode is set to
        // "2", the same call shows FULL_NO_CD instead.
        game.onJniCall("ShowMistakeRewardAd");
        idle(0);
        assertTrue(shown(REWARD));
        set("config", "mistakeMode", "2");
        game.onJniCall("ShowMistakeRewardAd");
        idle(0);
        assertTrue(shown(FULL_NO_CD));
    }

    /**
     * Sends a single event at (10, 10) and runs the posted work. Unlike tap, it leaves the event
     * unrecycled, so a DOWN can be held across later idle calls.
     */
    private static void touch(YdActivity game, int action) {
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        idle(0);
    }

    /** A tap as the platform delivers it: each event is recycled once dispatched, before the ad layer's posted work runs. */
    private static void tap(YdActivity game) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, 10, 10, 0);
            game.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(0);
    }

    @Test
    public void everyNthTapShowsAnInterstitialWhenItsRateRolls() throws Exception {
        set("config", "touchEventClickCount", 3);
        set("config", "touchEventClickRate", 0);
        YdActivity game = returningGame();
        // With touchEventClickCount 3, the third tap reaches the count and logs the trigger
        // message. At a rate of 0, the roll never shows an interstitial.
        for (int i = 0; i < 3; i++) {
            tap(game);
        }
        assertTrue(logs().contains("屏幕点击了:3次, 触发次数达到"));
        assertFalse(shown(INSERT));

        set("config", "touchEventClickRate", 100);
        // Counting carries on across the rate change. Taps 4 and 5 show nothing, and tap 6, the
        // next multiple of 3, shows the interstitial now that the rate is 100.
        tap(game);
        tap(game);
        assertFalse(shown(INSERT));
        tap(game);
        assertTrue(shown(INSERT));
    }

    @Test
    public void heldPressShowsAnInterstitialWhenItsRateRolls() throws Exception {
        set("config", "touchEventMode", "2");
        set("config", "longTouchEventRate", 100);
        YdActivity game = returningGame();
        // A press released at once shows nothing, even 5000 ms later. Only a DOWN still held after
        // 2000 ms shows an interstitial, and it shows exactly one.
        touch(game, MotionEvent.ACTION_DOWN);
        touch(game, MotionEvent.ACTION_UP);
        idle(5000);
        assertFalse(shown(INSERT));

        touch(game, MotionEvent.ACTION_DOWN);
        idle(2000);
        assertTrue(shown(INSERT));
        assertEquals(1, count(INSERT));

        set("config", "longTouchEventRate", 0);
        // With longTouchEventRate at 0, a press held for 5000 ms leaves the count at 1.
        touch(game, MotionEvent.ACTION_DOWN);
        idle(5000);
        assertEquals(1, count(INSERT));
    }
}
