/*
 * Shows the page at the "url" extra under the title from the "title" extra; entrance takes an
 * Activity, so it needs no NEW_TASK flag.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnovex.boxmanager.R;

/**
 * 网页：标题 + WebView
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        initTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public static void entrance(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
