/*
 * Shows a non-cancelable dialog that loads a URL in a WebView under a given title. The close
 * button dismisses it at once, and page script can call javaInterface.clickOnAndroid to dismiss it
 * one second later. The layout, view ids and dialog style are looked up by name at run time
 * through IdentifierGetter, so those resources must exist in the host app.
 */
package com.oo.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.oo.sdk.utils.DisplayUtil;
import com.oo.sdk.utils.IdentifierGetter;

public class DialogComplaint {


	public static void show(final Activity context, String url, String title) {
		View inflate = LayoutInflater.from(context).inflate(IdentifierGetter.getLayoutIdentifier(context, "dialog_tousu_show"), null);
		final ImageButton tousu_close=inflate.findViewById(IdentifierGetter.getIdIdentifier(context, "tousu_close"));
		TextView tv_title=inflate.findViewById(IdentifierGetter.getIdIdentifier(context, "tv_title"));
		tv_title.setText(title);
		final Dialog dialog = new Dialog(context, IdentifierGetter.getStyleIdentifier(context, "dialog"));
		dialog.setContentView(inflate);
		// Back presses and outside taps do not close the dialog, so the close button and the
		// script call are the only ways out.
		dialog.setCancelable(false);
		WebView mWebView=inflate.findViewById(IdentifierGetter.getIdIdentifier(context, "wv_tousu"));
		mWebView.loadUrl(url);
		WebSettings mWebSettings=mWebView.getSettings();
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setBuiltInZoomControls(false);
		mWebSettings.setUseWideViewPort(false);
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setDomStorageEnabled(true);
		String appCachePath=context.getFilesDir().getAbsolutePath()+"/cache/";
		mWebSettings.setAppCachePath(appCachePath);
		mWebSettings.setAppCacheMaxSize(1024 * 1024 * 20);
		mWebSettings.setAppCacheEnabled(true);
		mWebView.setWebChromeClient(new WebChromeClient());
		// Page script reaches MyJavaScriptInterface, bound to this dialog, under the name
		// javaInterface.
		mWebView.addJavascriptInterface(new MyJavaScriptInterface(dialog),"javaInterface");

		tousu_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();

		Configuration mConfiguration = context.getResources()
				.getConfiguration(); // 获取设置的配置信息
		int ori = mConfiguration.orientation; // 获取屏幕方向
		// In landscape the width is fixed at 650 dp converted to pixels. In portrait only the
		// height wraps its content and the width comes from the style. Any other orientation keeps
		// the style's size.
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			params.width = DisplayUtil.dip2px(context, 650);
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.show();
	}

	public static class MyJavaScriptInterface {
		private Dialog dialog;

		public MyJavaScriptInterface(Dialog dialog) {
			this.dialog = dialog;
		}

		@JavascriptInterface
		public void clickOnAndroid() {
			// JavascriptInterface methods are called on a WebView worker thread, so the dismiss is
			// posted to the main looper, here after a one-second delay.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(() -> dialog.dismiss(), 1000);
		}
	}
}
