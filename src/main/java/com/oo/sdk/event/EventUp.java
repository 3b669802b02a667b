/*
 * Reports ad events to a remote endpoint through one shared instance. init stores the Context, and
 * each adEvent call builds a JSON object with the device OAID, package name, timestamp and ad
 * fields, then hands it to NativeHttpClient for an asynchronous POST. init must run first, because
 * sending reads the stored Context.
 */
package com.oo.sdk.event;

import android.content.Context;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.oo.sdk.utils.YDLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventUp {

    private static final EventUp EVENT_UP = new EventUp();

    /**
     * Set only by init, and null until then.
     */
    private Context context;

    private EventUp(){

    }

    public static EventUp getInstance(){
        return EVENT_UP;
    }


    public void init(Context context){
        DeviceIdentifier.getOAID(context);
        this.context = context;

    }


    public void adEvent(String eventId,String adPlatform,String adMode,String adType){
        eventUp(eventId,adPlatform,adMode,adType);
    }

    private void eventUp(String eventId,String adPlatform,String adMode,String adType){
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("channel", "meta");
            params.put("deviceId", DeviceIdentifier.getOAID(context));
            params.put("media", "meta");
            params.put("eventId", eventId);
            params.put("advertisingPlatform", adPlatform);
            params.put("advertisingMode", adMode);
            params.put("advertisingType", adType);
            params.put("time", System.currentTimeMillis());
            // If init was never called, the null context throws here inside the try, so the event
            // is dropped and only a stack trace is printed.
            params.put("packageName", context.getPackageName());
            String data = new JSONObject(params).toString();

            // Returns at once. The result arrives later on the main thread, where success is
            // ignored and failure is logged.
            new NativeHttpClient().sendDataToServer(data, new NativeHttpClient.DataCallback() {
                @Override
                public void onSuccess(String response) {
                }

                @Override
                public void onFailure(String errorMessage) {
                    YDLog.e("数据打点失败:" + errorMessage);
                }
            });
        }catch (Exception exception){
            exception.printStackTrace();
        }

    }
}
