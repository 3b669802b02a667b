package com.oo.sdk.business;

import android.app.Activity;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.factory.ProxyFactory;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.YDLog;

/**
 * Singleton that hands reward ad requests to the Meta reward proxy.
 */
public class RewardAdBusiness {

    private static final RewardAdBusiness rewardAdBusiness = new RewardAdBusiness();

    private RewardAdBusiness() {
    }

    public static RewardAdBusiness getInstance() {
        return rewardAdBusiness;
    }

    private IRewardAd metaRewardProxyAd;

    /**
     * 初始化激励广告
     */
    public void init(Activity activity) {
        IBaseProxyAd metaProxy = BusinessAd.getInstance().getProxy(ProxyFactory.AdType.META.adType);
        if (metaProxy != null) {
            metaRewardProxyAd = metaProxy.getRewardProxyAd();
            if (metaRewardProxyAd != null) {
                metaRewardProxyAd.initReward(activity);
            }
        }
    }

    /**
     * 加载激励广告
     */
    public void load() {
        if (metaRewardProxyAd != null) {
            metaRewardProxyAd.loadReward();
        }
    }

    /**
     * 展示激励广告
     */
    public void show(IRewardProxyListener rewardProxyListener) {
        if (metaRewardProxyAd != null) {
            YDLog.d("使用233激励视频");
            metaRewardProxyAd.showReward(rewardProxyListener);
        }
    }
}
