/*
 * Shows either a web address or Base64-encoded HTML in a SecureWebView on a screen with a close
 * toolbar. onCreate reads the "type", "content" and "title" extras and passes them to a
 * WebViewActivityPresenter. That presenter's constructor calls setPresenter here, which stores it
 * and calls start; start then calls back initComponents, one toolbar setup and one of the two load
 * methods. Views are therefore looked up only after mPresenter is set, so the toolbar and dialog
 * callbacks can use it. Closing sets RESULT_OK, while an SSL error finishes without calling
 * setResult.
 */
package com.cyterex.pingitclub.framework.screens.nativewebviewscreen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbar;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbarType;
import com.cyterex.pingitclub.framework.components.webview.SecureWebView;
import com.cyterex.pingitclub.framework.components.webview.SecureWebViewClient;

import java.nio.charset.StandardCharsets;

public class WebViewActivity extends BaseActivity implements WebViewActivityContract.View
{
    /**
     * Progress values above 95, that is 96 to 100, hide the bar; this class only ever hides it and
     * never shows it again.
     */
    private final int HIDE_PROGRESS_TRIGGER_VAL = 95;
    private WebViewActivityContract.Presenter mPresenter;

    private SecureWebView mWebView;

    private ProgressBar mProgressBar;
    private PCToolbar pcToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_web_view_screen);

        // These stay null when the intent has no extras, and the presenter then receives null for
        // all three.
        String inputType = null;
        String content = null;
        String screenTitle = null;

        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null)
        {
            // A missing "type" defaults to "URL", so the content is treated as Base64 HTML only
            // when another value is passed explicitly.
            inputType = bundle.getString("type", "URL");
            content = bundle.getString("content");
            screenTitle = bundle.getString("title");
        }

        // The presenter attaches itself to this view in its constructor
        new WebViewActivityPresenter(this, inputType, content, screenTitle);
    }


    @Override
    public void initComponents()
    {
        pcToolbar = (PCToolbar) findViewById(R.id.webview_activity_toolbar);
        // The close icon goes to the presenter's onClosePressed, which comes back here as
        // setResultAndFinish.
        configureToolbarWithNav(pcToolbar, PCToolbarType.TOOLBAR_CLOSE, () -> this.mPresenter.onClosePressed());
        mWebView = (SecureWebView) findViewById(R.id.web_view);

        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setScrollbarFadingEnabled(true);

        mProgressBar = findViewById(R.id.progress_bar_view);

        mWebView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                // For example, a callback at 95 leaves the bar visible, and the next one at 100
                // hides it.
                if (progress > HIDE_PROGRESS_TRIGGER_VAL)
                {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });

        mWebView.setWebViewClient(new SecureWebViewClient()
        {
            @Override
            public void onSSLErrorReceived()
            {
                // The bar is hidden before the dialog; OK asks the presenter to finish, which
                // closes the screen without a result.
                mProgressBar.setVisibility(View.GONE);
                showOKDialog(getString(R.string.connection_error_dialog_title), getString(R.string.connection_error_dialog_msg), false, (dialogInterface, i) -> mPresenter.onConnectionErrorReceived());
            }
        });
    }

    @Override
    public void setUpToolBar()
    {
        pcToolbar.clearTitle();
        setUpLocalToolbar(pcToolbar);
    }

    @Override
    public void setupToolBarWithTitle(String title)
    {
        pcToolbar.setTitle(title);
        setUpLocalToolbar(pcToolbar);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The Up arrow behaves like a back press and counts as handled; any other item is passed
        // to the superclass, and its answer is returned.
        boolean returnVal = true;
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            onBackPressed();
        }
        else
        {
            returnVal = super.onOptionsItemSelected(item);
        }
        return returnVal;
    }



    @Override
    public void setPresenter(WebViewActivityContract.Presenter presenter)
    {
        // Must be stored before start, because start triggers initComponents, whose listeners call
        // mPresenter.
        mPresenter = presenter;
        mPresenter.start();
    }

    @Override
    public void loadUrl(String url)
    {
        mWebView.loadUrl(url);
    }

    @Override
    public void loadBase64Contents(String contentAsBase64)
    {
        // Base64 text is decoded to bytes, then read as UTF-8; Base64.decode throws
        // IllegalArgumentException on malformed input.
        String decodeContent = new String(Base64.decode(contentAsBase64, Base64.DEFAULT), StandardCharsets.UTF_8);
        mWebView.loadData(decodeContent, "text/html", "UTF-8");
    }

    @Override
    public void finishActivity()
    {
        finish();
    }

    @Override
    public void setResultAndFinish()
    {
        // RESULT_OK with an empty intent tells the caller that the user closed the screen rather
        // than hitting a connection error.
        setResult(RESULT_OK, new Intent());
        finish();
    }

}
