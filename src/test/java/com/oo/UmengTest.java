/*
 * Checks when Umeng analytics starts. Umeng counts as started once any log line appears under the
 * tag "UMConfigure". One test lets the launch's 3000 ms delay pass and expects Umeng to start
 * without complaining about asms. The other saves a roll made at rate 0, then shows that rerunning
 * the delayed init at rate 100 still decides false.
 */
package com.oo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oo.sdk.BusinessAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Umeng analytics starts 3 s after the app's init, when the first launch's saved roll allows.
 * With its asms companion beside it, Umeng's init gets past its asms check.
 */
public class UmengTest extends AppTest {

    private static boolean umengStarted() {
        return !ShadowLog.getLogsForTag("UMConfigure").isEmpty();
    }

    @Test
    public void allowedLaunchStartsUmeng() {
        launch();
        idle(3000);
        assertTrue(umengStarted());
        // Umeng's init logs nothing that mentions asms.
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").stream().noneMatch(item -> item.msg.contains("asms")));
        assertTrue(logs().contains("初始化UM!"));
    }

    @Test
    public void firstLaunchRollIsSavedAndKept() throws Exception {
        set("config", "initUmAnalysisRate", 0);
        launch();
        idle(3000);
        set("config", "initUmAnalysisRate", 100);
        // This second run, made at rate 100, logs the same false decision, so the message appears
        // twice and Umeng has still logged nothing: the saved first-launch roll wins.
        BusinessAd.delayInitUmAnalysis(app());
        assertEquals(2, count("是否需要初始化um：false"));
        assertFalse(umengStarted());
    }
}
