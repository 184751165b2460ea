package com.quasarix.otoreport;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quasarix.otoreport.library.setting;

import base.BaseActivity;

/**
 * Shows the page named by the "target" extra: a full URL, or with "modekhusus" "5" the number of
 * a page that the reload server holds.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String target = getIntent().getStringExtra("target");
        webView.loadUrl("5".equals(getIntent().getStringExtra("modekhusus")) ? setting.server + "halaman/" + target : target);
    }
}
