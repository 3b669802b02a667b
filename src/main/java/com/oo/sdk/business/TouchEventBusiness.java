/*
 * Turns screen touches into no-cooldown interstitial requests through BusinessAd.showInsertNoCD,
 * along two paths chosen by TouchType. For long presses, ACTION_DOWN schedules the longTouch
 * runnable on BusinessAd.mHandler after the configured delay, and an earlier ACTION_UP cancels it.
 * For clicks, ACTION_UP events are counted until they reach the configured count. The singleton
 * holds this state across calls, so events must arrive in down-then-up order.
 */
package com.oo.sdk.business;

import android.view.MotionEvent;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.utils.YDLog;

import java.util.Date;

public class TouchEventBusiness {

    private static final TouchEventBusiness touchEventBusiness = new TouchEventBusiness();

    private TouchEventBusiness() {
    }

    public static TouchEventBusiness getInstance() {
        return touchEventBusiness;
    }

    public enum TouchType {
        /**
         * 单击
         */
        TOUCH_CLICK,
        /**
         * 长按
         */
        TOUCH_LONG,
    }

    private long downTime = 0;
    private long upTime = 0;
    /**
     * Threshold copied from config on each ACTION_DOWN; longTouch also reads it for its log line.
     */
    private int longTouchTime = 0;
    public int clickCount = 0;

    /**
     * 误触屏幕广告类型
     */
    public void showTouchClickAd(MotionEvent event, TouchType type) {

        int action = event.getAction();
        if (type == TouchType.TOUCH_LONG) {
            if (action == MotionEvent.ACTION_UP) {
                upTime = new Date().getTime();
                // With longTouchTime 2000, lifting after 500 ms cancels the pending runnable;
                // lifting after 2500 ms is too late, because it has already run.
                if (upTime - downTime < longTouchTime) {
                    BusinessAd.mHandler.removeCallbacks(longTouch);
                }
                // Both times are cleared so the next press starts fresh.
                upTime = 0;
                downTime = 0;

            } else if (action == MotionEvent.ACTION_DOWN) {
                downTime = new Date().getTime();
                longTouchTime = ConfigParser.getInstance().getLongTouchTime();
                // A configured time of 0 disables long-press ads, since nothing is scheduled.
                if (longTouchTime != 0) {
                    BusinessAd.mHandler.postDelayed(longTouch, longTouchTime);
                }
            }
        } else if (type == TouchType.TOUCH_CLICK) {
            if (action == MotionEvent.ACTION_UP) {
                clickCount++;
                int mistakeClickScreenCnt = ConfigParser.getInstance().getTouchEventClickCount();
                // With a configured count of 5, the fifth ACTION_UP triggers. With 0, nothing ever
                // triggers and clickCount keeps growing.
                if (mistakeClickScreenCnt != 0 && mistakeClickScreenCnt == clickCount) {
                    YDLog.i("屏幕点击了:" + clickCount + "次, 触发次数达到");
                    // Reset before the rate check, so a failed check also starts a new round of
                    // counting.
                    clickCount = 0;
                    if (ConfigParser.getInstance().getTouchEventClickRate()) {
                        YDLog.d("点击屏幕n次误触插屏概率满足,展示插屏广告");
                        BusinessAd.getInstance().showInsertNoCD();
                    }

                }
            }
        }
    }

    /**
     * Runs on BusinessAd.mHandler once the delay ends unless an early ACTION_UP removed it. The
     * boolean from getLongTouchEventRate decides whether an insert is shown.
     */
    Runnable longTouch = new Runnable() {
        @Override
        public void run() {
            if (ConfigParser.getInstance().getLongTouchEventRate()) {
                YDLog.d("长按屏幕" + longTouchTime + "ms误触概率满足,展示插屏广告");
                BusinessAd.getInstance().showInsertNoCD();
            }
        }
    };


}
