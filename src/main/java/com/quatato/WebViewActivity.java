/*
 * Opens the URL from the TARGET_URL extra in a JavaScript-enabled WebView that stays inside the
 * activity, and closes the activity when no URL is given.
 */
package com.quatato;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;


/** Shows the target page of an in-app message inside the app (extra TARGET_URL). */
public class WebViewActivity extends Activity {
    public static final String EXTRA_TARGET_URL = "TARGET_URL";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is created and set as content before the URL check, so onBackPressed always
        // has a view to test.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_TARGET_URL);
        // A missing or empty URL closes the screen at once.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's page history and only then leaves the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
