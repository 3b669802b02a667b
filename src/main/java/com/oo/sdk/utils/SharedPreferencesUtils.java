/*
 * Stores two per-install flags in the private ydgame_data preferences file: whether the player is
 * still new, and whether the Um analysis may start.
 */
package com.oo.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.oo.sdk.config.ConfigParser;

public class SharedPreferencesUtils {
	private static final String SHARED_PREFERENCES_NAME = "ydgame_data";

	public static boolean isNewPlayerNoAdsTime(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
		// Defaults to true, so a fresh install counts as new until setNewPlayerNoAdsTime stores
		// false.
		Boolean newplay = sharedPreferences.getBoolean("newplayer", true);
		YDLog.d("newplay:" + newplay);
		return newplay;

	}

	public static void setNewPlayerNoAdsTime(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean("newplayer", false);
		// commit writes synchronously on the calling thread.
		editor.commit();
		YDLog.d("保存用户信息成功");
	}


	public static boolean isCanInitUmAnalysis(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
		// -1 means no choice has been stored yet. 1 and 0 are the stored yes and no.
		int initUmAnalysis = sharedPreferences.getInt("canInitUmAnalysis", -1);
		if (initUmAnalysis < 0) {
			boolean analysis = ConfigParser.getInstance().isInitUmAnalysis();
			YDLog.d( "首次启动，先随机：" + analysis);
			// Storing the first answer means later calls return it without asking ConfigParser
			// again.
			SharedPreferencesUtils.setCanInitUmAnalysis(context, analysis);

			return analysis;
		} else if (initUmAnalysis == 0) {
			return false;
		} else if (initUmAnalysis == 1) {

			return true;
		}
		// Any other stored value is treated as true.
		return true;
	}

	public static void setCanInitUmAnalysis(Context context, boolean canInit) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		if (canInit) {
			editor.putInt("canInitUmAnalysis", 1);
		} else {
			editor.putInt("canInitUmAnalysis", 0);
		}
		editor.commit();
		YDLog.d("保存用户信息成功");
	}
}
