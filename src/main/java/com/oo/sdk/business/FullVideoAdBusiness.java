/*
 * Singleton that decides when full-screen videos may play, using the META proxy obtained from
 * BusinessAd. init must run first: it fetches both the normal and the no-cooldown full-video
 * proxies, and until then every show method finds null and does nothing. Timed shows check only
 * new-player shielding and the open switch. Node shows also enforce a cool time kept in
 * lastShowFullTime and may be redirected to RewardAdBusiness. No-cooldown shows use their own
 * proxy and ignore the timer.
 */
package com.oo.sdk.business;

import android.app.Activity;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.factory.ProxyFactory;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.utils.YDLog;

import java.util.Date;

public class FullVideoAdBusiness {

    private static final FullVideoAdBusiness fullVideoAdBusiness = new FullVideoAdBusiness();

    private FullVideoAdBusiness() {
    }

    public static FullVideoAdBusiness getInstance() {
        return fullVideoAdBusiness;
    }

    private IBaseProxyAd metaProxy;

    private IFullVideoAd metaFullVideoProxyAd;

    private IFullVideoAd metaFullVideoNoCDProxyAd;

    /**
     * Epoch milliseconds of the last node show or of init; the value 0 is only seen before init
     * runs.
     */
    private long lastShowFullTime = 0;

    /**
     * 初始化全屏视频广告
     */
    public void init(Activity activity) {
        // Starting the clock at init means the first node show must also wait a full cool time.
        // With a cool time of 30000, a call 20000 ms after init is refused and one at 31000 ms
        // passes.
        setShowFull();
        metaProxy = BusinessAd.getInstance().getProxy(ProxyFactory.AdType.META.adType);
        if (metaProxy != null) {
            metaFullVideoProxyAd = metaProxy.getFullVideoProxyAd();
            // Only the normal proxy is given the activity below; the no-cooldown proxy is taken as
            // it is.
            metaFullVideoNoCDProxyAd = metaProxy.getFullVideoNoCDProxyAd();
            if (metaFullVideoProxyAd != null) {
                metaFullVideoProxyAd.initFullVideo(activity);
            }
        }
    }

    /**
     * 加载全屏视频广告
     */
    public void load() {
        if (metaFullVideoProxyAd != null) {
            metaFullVideoProxyAd.loadFullVideo();
        }
    }

    /**
     * 定时展示全屏视频
     */
    public void showTimingFullVideo() {
        if (BusinessAd.getInstance().isNewPlayerShieldAds()) {
            YDLog.e("新用户前期屏蔽广告");
            return;
        }
        if (!ConfigParser.getInstance().isOpenFullScreen()) {
            YDLog.e("全屏视频暂未开放");
            return;
        }

        // Timed shows neither check nor reset lastShowFullTime, so they do not delay later node
        // shows.
        showM233(null);
    }

    private void showM233(IFullVideoProxyListener fullVideoProxyListener) {
        if (metaFullVideoProxyAd != null) {
            YDLog.d("使用233全屏视频");
            metaFullVideoProxyAd.showFullVideo(fullVideoProxyListener);
        }

    }

    /**
     * 节点展示全屏视频
     */
    public void showFullVideo(IFullVideoProxyListener fullVideoProxyListener) {
        if (BusinessAd.getInstance().isNewPlayerShieldAds()) {
            YDLog.e("新用户前期屏蔽广告");
            return;
        }
        if (!ConfigParser.getInstance().isOpenFullScreen()) {
            YDLog.e("全屏视频暂未开放");
            return;
        }
        if (!isCanPlayFull()) {
            YDLog.e("全屏视频冷却中");
            return;
        }
        // With the switch on, the reward ad gets a null listener, so the caller's
        // fullVideoProxyListener receives no callbacks at all.
        if (ConfigParser.getInstance().isSwitchFullRewardAD()) {
            YDLog.d("全屏切换激励已开启，播放激励广告");
            RewardAdBusiness.getInstance().show(null);
        } else {
            showM233(fullVideoProxyListener);
        }
        // The timer resets whenever all three checks passed, even if the reward path ran or no
        // proxy exists.
        setShowFull();
    }


    /**
     * 无冷却展示全屏视频
     */
    public void showNoCDFullVideo() {
        if (BusinessAd.getInstance().isNewPlayerShieldAds()) {
            YDLog.e("新用户前期屏蔽广告");
            return;
        }
        if (!ConfigParser.getInstance().isOpenFullScreen()) {
            YDLog.e("全屏视频暂未开放");
            return;
        }
        if (metaFullVideoNoCDProxyAd != null) {
            metaFullVideoNoCDProxyAd.showFullVideo(null);
        }
    }

    private boolean isCanPlayFull() {
        long curShowTime = new Date().getTime();
        // Strictly greater: a gap exactly equal to the cool time is still refused. The cool time
        // is compared against Date.getTime differences, so it counts in milliseconds.
        return curShowTime - lastShowFullTime > ConfigParser.getInstance().getFullVideoCoolTime();
    }

    private void setShowFull() {
        lastShowFullTime = new Date().getTime();
    }
}
