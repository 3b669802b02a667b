package com.hclass.union.hnunionsdkdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.oo.JavaToJs;
import com.oo.sdk.utils.IdentifierGetter;

/**
 * The game screen: the H5 game in a WebView, with JavaToJs registered for the page's ad calls.
 */
public class GameMainActivity extends Activity {
    public static final String GAME_URL = "file:///android_asset/game/index.html";

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierGetter.getLayoutIdentifier(this, "test_activity_main"));
        WebView wv = findViewById(IdentifierGetter.getIdIdentifier(this, "wv"));
        wv.getSettings().setJavaScriptEnabled(true);
        JavaToJs javaToJs = new JavaToJs();
        javaToJs.wv = wv;
        wv.addJavascriptInterface(javaToJs, "JavaToJs");
        wv.loadUrl(GAME_URL);
    }
}
