/*
 * Runs a card verification page: Base64 HTML from the "content" intent extra is decoded and loaded
 * into a SecureWebView, whose two clients report URL loads, progress and SSL errors back to this
 * activity. URL and back decisions go to the presenter, which finishes the screen with an OK
 * result carrying the ending URL or with a canceled result. The presenter's start, run from
 * onCreate, reads the content, keeps the screen on, binds views and then loads the page, so
 * initComponents precedes loadBase64Contents.
 */
package com.cyterex.pingitclub.framework.screens.verificationwebview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.components.webview.SecureWebView;
import com.cyterex.pingitclub.framework.util.SDKLog;

import java.nio.charset.StandardCharsets;

/**
 * The VerificationWebViewActivity handles the TopUp card verification flow.
 */
public class VerificationWebViewActivity extends BaseActivity implements VerificationWebViewContract.View,
        VerificationWebViewListener {

    private final String TAG = "VerificationWebViewActivity";

    private VerificationWebViewContract.Presenter mPresenter;
    private SecureWebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Runs the delayed clearing of the keep-screen-on flag; it is created on the main thread, so
     * the posted task runs there.
     */
    private final Handler mHandler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_fragment_hybrid_web_view);
        new VerificationWebViewPresenter(this);
    }

    @Override
    public void initComponents() {
        // Initialising the WebView
        mWebView = findViewById(R.id.hybrid_webview);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setScrollbarFadingEnabled(true);
        mProgressBar = findViewById(R.id.progress_bar_webview);

        mWebView.setWebViewClient(new Card3DSecureWebViewClient(this));
        mWebView.setWebChromeClient(new Card3DSecureWebChromeClient(this));
    }

    @Override
    public void stopLoading() {
        mWebView.stopLoading();
    }

    @Override
    public void setResultOkAndFinish(String url) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("url", url);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void setResultCancelAndFinish() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the page directly; the presenter lifts the
        // screen lock and finishes with a canceled result.
        mPresenter.onBackButtonPressed();
    }

    @Override
    public void setScreenLock() {
        // Adds FLAG_KEEP_SCREEN_ON flag to keep the screen lit during the verification
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void disableScreenLock() {
        // Clears the screen lock after the screen timeout
        int displayTimeout = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        mHandler.postDelayed(() -> {
            SDKLog.info(TAG, "Clearing FLAG_KEEP_SCREEN_ON");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }, displayTimeout);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending flag-clearing task so it cannot run against a destroyed window.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String getWebContent() {
        Bundle bundle = getIntent().getExtras();
        String encodedData = null;
        // Returns null when the intent has no extras or no "content" entry.
        if (bundle != null)
            encodedData = bundle.getString("content");
        return encodedData;
    }

    @Override
    public void loadBase64Contents(String webContent) {
        /*
         *  Base64 formatted content is loaded into the WebView.
         */
        String decodeData = new String(Base64.decode(webContent, Base64.DEFAULT),
                StandardCharsets.UTF_8);
        // The HTML is UTF-8 on both sides: it is decoded from the Base64 bytes as UTF-8 and handed
        // to the WebView with the same encoding.
        mWebView.loadDataWithBaseURL(null, decodeData, "text/html", "utf-8", null);
    }

    @Override
    public void setPresenter(VerificationWebViewContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.start();
    }

    //region ----------------------------- WEBVIEW LISTENER -------------------------------------

    @Override
    public boolean onURLOverrideRequested(String url) {
        // Returning true stops the WebView from loading the URL; in that case the presenter also
        // finishes the screen.
        return mPresenter.onWebViewClientShouldOverrideUrlLoading(url);
    }

    @Override
    public void onFlowProgressChanged(int newProgress) {
        // Progress runs from 0 to 100; the bar hides at the first report above 95, such as 96, and
        // nothing here shows it again.
        if (newProgress > 95) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSSLError() {
        showOKDialog(getString(R.string.connection_error_dialog_title), getString(R.string.connection_error_dialog_msg), false, null);
    }
    //endregion
}
