/*
 * Turns a channel name into an ad proxy by loading a class named by convention and calling its
 * static no-argument getInstance by reflection. AdType holds the channel strings meta and topon.
 */
package com.oo.sdk.factory;

import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.utils.StringUtil;

import java.lang.reflect.Method;

/**
 * 代理对象创建工厂类
 *
 */

public class ProxyFactory {

	private static final String PACKAGE_PREFIX = "com.oo.sdk.ad.";
	private static final String  CLASSNAME = ".ProxyAd";

	/**
	 * 获取代理对象
	 * @param channelName 渠道名
	 * @return 代理对象
	 */
	public static IBaseProxyAd getProxy(String channelName) {
		if(StringUtil.isNotEmpty(channelName)) {
			try {
				Class<IBaseProxyAd> clz = (Class<IBaseProxyAd>) Class.forName(getClassName(channelName));
				Method method = clz.getMethod("getInstance", null);
				Object obj = method.invoke(null, null);
				if(obj instanceof IBaseProxyAd) {
					return (IBaseProxyAd)obj;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Null is returned for an empty name, a missing class or method, any thrown exception, or
		// a result that is not an IBaseProxyAd.
		return null;
	}

	private static String getClassName(String channelName) {
		// For example, "meta" becomes com.oo.sdk.ad.meta.ProxyAd.
		return PACKAGE_PREFIX+channelName+CLASSNAME;
	}

	/**
	 * 广告类型
	 *
	 */
	public enum AdType {
		META("meta"),
		TOPON("topon");

		AdType(String adType){
			this.adType = adType;
		}

		public String adType;

	}

}
