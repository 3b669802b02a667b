package com.oo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.factory.ProxyFactory;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;

import org.junit.Test;

/** The full video, interstitial, timed and banner rules, from the game screen. */
public class AdRulesTest extends AppTest {
    private final BusinessAd ads = BusinessAd.getInstance();

    @Test
    public void newPlayersSeeNoFullVideoOrInterstitial() {
        launchGame();
        ads.showFullVideo(null);
        ads.showFullVideoNoCD();
        ads.showInsert();
        ads.showInsertNoCD();
        idle(0);
        assertEquals(4, count("新用户前期屏蔽广告"));
        assertEquals(0, BusinessAd.activeAdCount.get());
    }

    @Test
    public void fullVideoKeepsItsSwitchAndCooldown() throws Exception {
        returningGame();
        set("config", "openFullScreen", false);
        ads.showFullVideo(null);
        idle(0);
        assertTrue(logs().contains("全屏视频暂未开放"));

        set("config", "openFullScreen", true);
        ads.showFullVideo(null);
        ads.showFullVideoNoCD();
        idle(0);
        assertTrue(logs().contains("全屏视频冷却中"));
        assertFalse(shown(FULL));
        assertTrue(shown(FULL_NO_CD));

        set("config", "fullVideoCoolTime", 100);
        Thread.sleep(150);
        ads.showFullVideo(null);
        ads.showFullVideo(null);
        idle(0);
        assertTrue(shown(FULL));
        assertEquals(2, count("全屏视频冷却中"));
    }

    @Test
    public void fullVideoCanTurnIntoRewardAndBeFollowedByInterstitial() throws Exception {
        returningGame();
        set("config", "fullVideoCoolTime", -1);
        set("config", "switchFullRewardAD", true);
        ads.showFullVideo(null);
        idle(0);
        assertTrue(shown(REWARD));
        assertFalse(shown(FULL));

        set("config", "switchFullRewardAD", false);
        set("config", "fullScreenCloseShowInsert", true);
        boolean[] closed = {false};
        ads.showFullVideo(new IFullVideoProxyListener() {
            @Override
            public void onAdShowFailed(int code, String msg) {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                closed[0] = true;
            }

            @Override
            public void onAdClickSkip() {
            }

            @Override
            public void onAdReward() {
            }
        });
        idle(0);
        assertTrue(shown(FULL));
        assertFalse(shown(INSERT));
        idle(3000);
        assertTrue(shown(INSERT));
        assertTrue(closed[0]);
    }

    @Test
    public void interstitialKeepsItsCooldown() throws Exception {
        returningGame();
        ads.showInsert();
        idle(0);
        assertTrue(logs().contains("插屏播放的间隔过短"));
        assertFalse(shown(INSERT));
        ads.showInsertNoCD();
        idle(0);
        assertTrue(shown(INSERT));
    }

    @Test
    public void timedAdsShowAtTheirIntervals() throws Exception {
        set("config", "timingVideoTime", 10000);
        set("config", "timingInsertTime", 20000);
        set("config", "timingRewardOpen", true);
        set("config", "timingRewardVideoTime", 30000);
        returningGame();
        idle(2000 + 10000);
        assertTrue(shown(FULL));
        assertFalse(shown(INSERT));
        idle(10000);
        assertTrue(shown(INSERT));
        assertFalse(shown(REWARD));
        idle(10000);
        assertTrue(shown(REWARD));
        assertEquals(3, count(FULL));
    }

    @Test
    public void reviewStopsTimedAds() throws Exception {
        set("config", "review", true);
        set("config", "timingVideoTime", 1000);
        returningGame();
        idle(60000);
        assertTrue(logs().contains("The review switch is turned on, and timed ads are not displayed"));
        assertEquals(0, BusinessAd.activeAdCount.get());
        assertFalse(shown(FULL));
    }

    @Test
    public void bannerRefreshesEachMinuteAndStopsAfterFiveCloses() {
        launchGame();
        int[] counts = new int[2];
        IBannerAd banner = ads.getProxy(ProxyFactory.AdType.META.adType).getBannerProxyAd();
        banner.setBannerListener(new IBannerProxyListener() {
            @Override
            public void showBanner() {
                counts[0]++;
            }

            @Override
            public void closeBanner() {
                counts[1]++;
            }
        });
        banner.showBanner();
        idle(0);
        assertEquals(1, counts[0]);
        idle(60000);
        assertEquals(2, counts[0]);
        banner.hideBanner();
        idle(60000);
        assertEquals(2, counts[0]);
        for (int i = 0; i < 5; i++) {
            banner.hideBanner();
            banner.showBanner();
            idle(0);
        }
        assertEquals(5, counts[1]);
        assertEquals(6, counts[0]);
        banner.hideBanner();
        idle(120000);
        assertEquals(6, counts[0]);
    }
}
