/*
 * A JavaScript-enabled web screen that registers itself in the shared AppState while it is alive.
 * onCreate sets the layout, records itself, and gives the WebView a plain client so links open
 * inside it. It then loads the URL that startUrl picks from the launching intent and the default
 * preferences.
 */
package com.syrorex.webapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.web.global.state.AppGlobals;
import app.core.web.global.state.AppState;
import app.ui.AdActivity;

import com.syrorex.webapp.R;

/**
 * The web screen. It loads the url extra, else the intent's data URI, else the first-run URL on a
 * first run, else the home URL.
 */
public class WebActivity extends AdActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        AppState.instance.webActivity = this;

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(startUrl(getIntent()));
    }

    private String startUrl(Intent intent) {
        if (intent.getStringExtra("url") != null) {
            return intent.getStringExtra("url");
        }
        if (intent.getData() != null) {
            return intent.getData().toString();
        }
        // useFirstRunUrl is a shared static, so which of the two stored keys is read depends on
        // whoever set it last.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (AppGlobals.useFirstRunUrl) {
            return sharedPref.getString("firstRunUrl", null);
        }
        return sharedPref.getString("homeUrl", null);
    }

    @Override
    public void onDestroy() {
        // Clears the registration only while it still points here, so a newer web screen that
        // replaced it is not wiped out.
        if (AppState.instance.webActivity == this) {
            AppState.instance.webActivity = null;
        }
        super.onDestroy();
    }
}
