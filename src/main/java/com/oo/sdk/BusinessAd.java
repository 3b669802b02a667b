package com.oo.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.oo.sdk.business.FullVideoAdBusiness;
import com.oo.sdk.business.InsertAdBusiness;
import com.oo.sdk.business.RewardAdBusiness;
import com.oo.sdk.business.TouchEventBusiness;
import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.event.EventUp;
import com.oo.sdk.factory.ProxyFactory;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.LoadingUtils;
import com.oo.sdk.utils.PlacementIdUtil;
import com.oo.sdk.utils.SharedPreferencesUtils;
import com.oo.sdk.utils.YDLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class BusinessAd {
    // SDK版本
    public static final String SDK_VERSION = "1.0.6";

    private static final BusinessAd BUSINESS_AD = new BusinessAd();

    private static boolean isApplicationInit = false;

    public static AtomicInteger activeAdCount = new AtomicInteger(0);

    private IBaseProxyAd metaProxyAd;

    public static final Handler mHandler = new Handler(Looper.getMainLooper());


    private long lastLoadTime = 0;
    private boolean bNewPlayer = false;


    private BusinessAd() {
    }

    public static BusinessAd getInstance() {
        return BUSINESS_AD;
    }

    /**
     * 程序全局初始化
     */
    public void applicationInit(Context context, IInitSDKListener initSDKListener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // 当前SDK版本
                YDLog.d("*********************当前SDK版本为：" + SDK_VERSION + "*********************");
                if (!isApplicationInit) {
                    isApplicationInit = true;
                    // 配置参数
                    ConfigParser.getInstance().init(context);
                    // 事件上报
                    EventUp.getInstance().init(context);
                    // 接口实例
                    metaProxyAd = ProxyFactory.getProxy(ProxyFactory.AdType.META.adType);
                    if (metaProxyAd != null) {
                        // 初始化广告SDK
                        metaProxyAd.getFormProxy().applicationInit(context, initSDKListener);
                    }
                    // 延时初始化um埋点
                    mHandler.postDelayed(() -> delayInitUmAnalysis(context), 3000L);
                }
            }
        });
    }

    // um埋点
    public static void delayInitUmAnalysis(Context context) {
        boolean shouldInit = SharedPreferencesUtils.isCanInitUmAnalysis(context);
        YDLog.d("是否需要初始化um：" + shouldInit);
        if (shouldInit) {
            String appId = (String) PlacementIdUtil.getPlacements(context, "umeng").get("app_key");
            String channel = (String) PlacementIdUtil.getOtherPlacements(context).get("channel");
            UMConfigure.init(context, appId, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setLogEnabled(false);
            YDLog.d("初始化UM!");
        }
    }

    public IBaseProxyAd getProxy(String adType) {
        IBaseProxyAd metaProxyAd = null;
        switch (adType) {
            case "meta":
                metaProxyAd = this.metaProxyAd;
                break;
        }
        return metaProxyAd;
    }

    /**
     * 融合SDK广告初始化
     */
    public void init(Activity activity) {
        mHandler.post(() -> {
            // loading页添加小图
            LoadingUtils.showLoading(activity);

            lastLoadTime = new Date().getTime();
            // 查询是否是新玩家
            bNewPlayer = SharedPreferencesUtils.isNewPlayerNoAdsTime(activity);
            YDLog.d("是否是新用户：" + bNewPlayer);
            SharedPreferencesUtils.setNewPlayerNoAdsTime(activity);
            // 初始化广告SDK
            initAd(activity);
            // 加载广告
            loadAd();

            // 延迟启动定时器
            mHandler.postDelayed(() -> {
                if (!ConfigParser.getInstance().isReview()) {
                    // 是否开启定时视频广告，如果开启，获取时间
                    if (ConfigParser.getInstance().getTimingVideoOpen()) {
                        // 倒计时展示全屏广告
                        startTimerVideo(activity);
                    }
                    // 是否开启定时插屏广告
                    if (ConfigParser.getInstance().getTimingInsertOpen()) {
                        // 倒计时展示插屏广告
                        startTimerInsertAd(activity);
                    }
                    // 是否开启定时激励广告
                    if (ConfigParser.getInstance().getTimingRewardOpen()) {
                        // 倒计时展示激励广告
                        startTimerRewardAd(activity);
                    }
                } else {
                    YDLog.e("The review switch is turned on, and timed ads are not displayed");
                }
            }, 2000L);
        });
    }

    /**
     * 广告初始化
     */
    private void initAd(Activity activity) {
        if (metaProxyAd != null) {
            metaProxyAd.getFormProxy().initSDK(activity, null);
        }
        FullVideoAdBusiness.getInstance().init(activity);
        InsertAdBusiness.getInstance().init(activity);
        RewardAdBusiness.getInstance().init(activity);
    }

    /**
     * 加载全屏、插屏、激励广告
     */
    private void loadAd() {
        FullVideoAdBusiness.getInstance().load();
        InsertAdBusiness.getInstance().load();
        RewardAdBusiness.getInstance().load();
    }

    /**
     * 定时视频广告
     */
    private void startTimerVideo(Activity activity) {
        long timeNum = ConfigParser.getInstance().getTimingVideoTime();
        YDLog.i("定时全屏广告时长：" + timeNum);
        if (timeNum > 0) {
            mHandler.postDelayed(() -> {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 展示全屏广告
                        YDLog.i("开始展示定时全屏广告");
                        FullVideoAdBusiness.getInstance().showTimingFullVideo();
                        // 继续开启定时
                        startTimerVideo(activity);
                    }
                });
            }, timeNum);
        }
    }

    /**
     * 定时激励广告
     */
    private void startTimerRewardAd(Activity activity) {
        long timeNum = ConfigParser.getInstance().getTimingRewardVideoTime();
        YDLog.i("定时激励广告时长：" + timeNum);
        if (timeNum > 0) {
            mHandler.postDelayed(() -> {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 展示激励广告
                        YDLog.i("开始展示定时激励广告");
                        RewardAdBusiness.getInstance().show(null);
                        // 继续开启定时
                        startTimerRewardAd(activity);
                    }
                });
            }, timeNum);
        }
    }

    /**
     * 定时插屏广告
     */
    private void startTimerInsertAd(Activity activity) {
        long timeNum = ConfigParser.getInstance().getTimingInsertTime();
        YDLog.i("定时插屏广告时长：" + timeNum);
        if (timeNum > 0) {
            mHandler.postDelayed(() -> {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 展示插屏广告
                        YDLog.i("开始展示定时插屏广告");
                        InsertAdBusiness.getInstance().showTimingInsertAd();
                        // 继续开启定时
                        startTimerInsertAd(activity);
                    }
                });
            }, timeNum);
        }
    }

    /**
     * 插屏或全屏
     */
    public void showInsertOrFull() {
        mHandler.post(() -> {
            switch (ConfigParser.getInstance().getInsertOrFullMode()) {
                case "1":
                    showInsert();
                    break;
                default:
                    showFullVideo(null);
                    break;
            }
        });
    }

    /**
     * 误触率 视频/知情提示
     */
    public void showMistake(String key) {
        mHandler.post(() -> {
            if (!ConfigParser.getInstance().isReview()) {
                switch (ConfigParser.getInstance().getMistakeMode()) {
                    case "1":
                        YDLog.d("误触激励视频");
                        showMistakeRewardAd(key);
                        break;
                    default:
                        YDLog.d("误触全屏视频");
                        showMistakeFullAd(key);
                        break;
                }
            } else {
                YDLog.e("The review switch is on, and no false touch ads are displayed");
            }
        });
    }

    /**
     * 点击相关事件触发广告
     */
    public void showTouchEvent(MotionEvent event) {
        mHandler.post(() -> {
            if (!ConfigParser.getInstance().isReview()) {
                switch (ConfigParser.getInstance().getTouchEventMode()) {
                    case "1":
                        // 点击
                        showTouchClickAd(event, TouchEventBusiness.TouchType.TOUCH_CLICK);
                        break;
                    case "2":
                        // 长按
                        showTouchClickAd(event, TouchEventBusiness.TouchType.TOUCH_LONG);
                        break;
                    case "3":
                        // 长按+点击
                        showTouchClickAd(event, TouchEventBusiness.TouchType.TOUCH_CLICK);
                        showTouchClickAd(event, TouchEventBusiness.TouchType.TOUCH_LONG);
                        break;
                }
            }
        });
    }

    /**
     * 插屏广告展示
     */
    public void showInsert() {
        mHandler.post(() -> InsertAdBusiness.getInstance().showInsert());
    }

    /**
     * 插屏广告展示--不受cd限制
     */
    public void showInsertNoCD() {
        mHandler.post(() -> InsertAdBusiness.getInstance().showNoCDInsert());
    }

    /**
     * 全屏广告展示
     *
     * @param fullVideoProxyListener 回调
     */
    public void showFullVideo(IFullVideoProxyListener fullVideoProxyListener) {
        mHandler.post(() -> FullVideoAdBusiness.getInstance().showFullVideo(fullVideoProxyListener));
    }

    /**
     * 全屏广告展示--不受cd限制
     */
    public void showFullVideoNoCD() {
        mHandler.post(() -> FullVideoAdBusiness.getInstance().showNoCDFullVideo());
    }

    /**
     * 激励广告展示
     *
     * @param rewardProxyListener 回调
     */
    public void showReward(IRewardProxyListener rewardProxyListener) {
        mHandler.post(() -> RewardAdBusiness.getInstance().show(rewardProxyListener));
    }

    /**
     * 点击屏幕广告
     */
    public void showTouchClickAd(MotionEvent event, TouchEventBusiness.TouchType touchType) {
        mHandler.post(() -> TouchEventBusiness.getInstance().showTouchClickAd(event, touchType));
    }

    /**
     * 审核开关是否开启状态
     */
    public boolean isReview() {
        return ConfigParser.getInstance().isReview();
    }

    /**
     * 误触--激励
     */
    public void showMistakeRewardAd(String key) {
        if (BusinessAd.getInstance().isNewPlayerShieldAds()) {
            YDLog.e("新用户前期屏蔽广告");
            return;
        }
        if (BusinessAd.getInstance().getConfigBoolean(key, false)) {
            BusinessAd.getInstance().showReward(null);
        }
    }

    /**
     * 误触--全屏视频
     */
    public void showMistakeFullAd(String key) {
        if (BusinessAd.getInstance().isNewPlayerShieldAds()) {
            YDLog.e("新用户前期屏蔽广告");
            return;
        }
        if (BusinessAd.getInstance().getConfigBoolean(key, false)) {
            BusinessAd.getInstance().showFullVideoNoCD();
        }
    }

    /**
     * 获取Config int 值
     */
    public int getConfigInt(String key, int defaultValue) {
        return ConfigParser.getInstance().getConfigInt(key, defaultValue);
    }

    /**
     * 获取Config boolean 值
     */
    public boolean getConfigBoolean(String key, boolean defaultValue) {
        return ConfigParser.getInstance().getConfigBoolean(key, defaultValue);
    }

    /**
     * 是否是新用户 屏蔽广告 true 屏蔽广告 false 不屏蔽广告
     */
    public boolean isNewPlayerShieldAds() {
        if (!bNewPlayer) {
            return false;
        }
        long curTime = new Date().getTime();
        if (curTime - lastLoadTime < ConfigParser.getInstance().getNewPlayerNoAdsTime()) {
            return true;
        }
        return false;
    }
}
