package com.oo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oo.sdk.BusinessAd;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import eventserver.EventServer;

/** Each ad event is posted as one JSON event to the event server. */
public class EventUpTest extends AppTest {

    @Test
    public void rewardAdEventsReachTheEventServer() throws Exception {
        launchGame();
        long start = System.currentTimeMillis();
        BusinessAd.getInstance().showReward(null);
        idle(3000);
        await(() -> received(start).size() >= 3);
        List<JSONObject> events = received(start);
        assertEquals("[show, reward, close]", events.stream().map(event -> event.optString("eventId")).collect(Collectors.toList()).toString());
        for (JSONObject event : events) {
            assertEquals("meta", event.getString("channel"));
            assertEquals("reward", event.getString("advertisingType"));
            assertEquals(app().getPackageName(), event.getString("packageName"));
        }
    }

    /** The events the server got that were sent from start on. */
    private static List<JSONObject> received(long start) {
        return server.events.stream().map(event -> {
            try {
                return new JSONObject(event);
            } catch (Exception e) {
                throw new AssertionError(event, e);
            }
        }).filter(event -> event.optLong("time") >= start).collect(Collectors.toList());
    }

    @Test
    public void aFailedUploadIsLogged() throws Exception {
        launchGame();
        EventServer down = new EventServer(0);
        down.stop();
        System.setProperty("oo.event.url", down.url());
        BusinessAd.getInstance().showReward(null);
        idle(0);
        await(() -> logs().stream().anyMatch(log -> log.startsWith("数据打点失败:Error")));
        assertTrue(logs().stream().anyMatch(log -> log.startsWith("数据打点失败:Error")));
    }
}
