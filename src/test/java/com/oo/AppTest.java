package com.oo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.ad.meta.ProxyBanner;
import com.oo.sdk.business.TouchEventBusiness;
import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.utils.PlacementIdUtil;
import com.oo.sdk.utils.SharedPreferencesUtils;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import eventserver.EventServer;

/**
 * Runs the app under Robolectric as the platform would, from its launcher on, with the ad
 * events going to the stand-in event server. The app and Umeng keep process-wide state in
 * statics, which a new launch on a real device starts afresh: each test resets them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** What the ad proxies log when the ad SDK shows their ad. */
    static final String FULL = "233全屏视频展示成功", FULL_NO_CD = "MetaAdApi FullVideo onAdShow",
            INSERT = "233插屏展示成功", REWARD = "233激励视频展示成功";

    /** Where ad events go: a run may name an event server, else the tests start their own. */
    static final String EVENT_URL = System.getProperty("oo.event.url");

    static EventServer server;

    @Before
    public void newProcess() throws Exception {
        if (server == null) {
            server = new EventServer(0);
        }
        server.events.clear();
        System.setProperty("oo.event.url", EVENT_URL != null ? EVENT_URL : server.url());
        setStatic(BusinessAd.class, "isApplicationInit", false);
        setStatic(PlacementIdUtil.class, "placements", null);
        setStatic(ProxyBanner.class, "closeBannerCnt", 0);
        BusinessAd.activeAdCount.set(0);
        TouchEventBusiness.getInstance().clickCount = 0;
        UMConfigure.isInit = false;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sets one value in the shipped oo_config.json group, as if the file held it. */
    static void set(String group, String key, Object value) throws Exception {
        PlacementIdUtil.getPlacements(app(), group);
        Field field = PlacementIdUtil.class.getDeclaredField("placements");
        field.setAccessible(true);
        ((JSONObject) field.get(null)).getJSONObject(group).put(key, value);
        ConfigParser.getInstance().init(app());
    }

    static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Waits for work on other threads, such as an event upload, to reach the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(0);
        }
    }

    static List<String> logs() {
        return ShadowLog.getLogsForTag("ydgame").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Starts the launcher activity, as the home screen does. */
    static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /**
     * Starts what a screen started, as the platform would. A screen's animation has already run
     * its time out: Robolectric runs it as soon as the screen is shown.
     */
    static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        return start(intent);
    }

    static YdActivity launchGame() {
        return (YdActivity) follow(follow(launch()));
    }

    /** The game as launched by a player past the new-player period. */
    static YdActivity returningGame() {
        SharedPreferencesUtils.setNewPlayerNoAdsTime(app());
        return launchGame();
    }

    /** How many times the app logged this message. */
    static long count(String log) {
        return logs().stream().filter(log::equals).count();
    }

    static boolean shown(String ad) {
        return count(ad) > 0;
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("screen: " + screen.getName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
