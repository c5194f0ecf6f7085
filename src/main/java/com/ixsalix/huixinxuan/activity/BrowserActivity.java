/*
 * Builds a WebView in code as the whole content view, turns JavaScript on and loads the address
 * that startBrowserActivity put in the intent; FeedBackActivity reuses this onCreate by starting
 * itself with the same extra.
 */
package com.ixsalix.huixinxuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixsalix.huixinxuan.base.BaseActivity;

/**
 * Shows one H5 page, given as the "url" extra, and keeps its links inside.
 */
public class BrowserActivity extends BaseActivity {

    public static void startBrowserActivity(BaseActivity activity, String url) {
        activity.startActivity(new Intent(activity, BrowserActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is made in code, so this activity needs no layout resource.
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The address is read once, when the activity is created.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
