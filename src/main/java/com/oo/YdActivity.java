package com.oo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;

import com.hclass.union.hnunionsdkdemo.GameMainActivity;
import com.oo.sdk.BusinessAd;

public class YdActivity extends GameMainActivity {
    final static int HANDLER_MSG_CALLJAVA = 1000;
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            {
                if (msg.what == HANDLER_MSG_CALLJAVA) {
                    callJava((String) msg.obj);
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        BusinessAd.getInstance().init(YdActivity.this);
    }

    public void onJniCall(String msg) {
        //触发jni调用
        Message message = new Message();
        message.what = HANDLER_MSG_CALLJAVA;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        BusinessAd.getInstance().showTouchEvent(MotionEvent.obtain(ev));
        return super.dispatchTouchEvent(ev);
    }

    private void callJava(String msg) {
        if (!msg.equals("OnTick")) {
            Log.i("ydgame", "callJava: " + msg);
        }
        switch (msg) {
            case "ShowBanner" -> {
            }
            case "ShowRewarVideoAd" -> {
            }
            case "ShowInsert" -> BusinessAd.getInstance().showInsertOrFull();
            case "ShowFullScreen" -> BusinessAd.getInstance().showFullVideo(null);
            case "ShowMistakeRewardAd" -> BusinessAd.getInstance().showMistake("buttonMistouchRate");
        }
    }
}
