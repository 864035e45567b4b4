/*
 * Keeps the extras the activity passed in and, on start, drives the view. It builds the view's
 * components, sets a titled or plain toolbar, then loads either a URL or Base64 HTML. Close and
 * connection-error events go back to the view as two kinds of finish.
 */
package com.cyterex.pingitclub.framework.screens.nativewebviewscreen;

import com.cyterex.pingitclub.framework.util.Utils;

public class WebViewActivityPresenter implements WebViewActivityContract.Presenter
{
    private final WebViewActivityContract.View mView;
    private final String contentType;
    private final String webContent;
    private final String screenTitle;

    public WebViewActivityPresenter(final WebViewActivityContract.View view, final String inputType, final String content, final String title)
    {
        this.mView = view;
        this.contentType = inputType;
        this.webContent = content;
        this.screenTitle = title;
        mView.setPresenter(this);
    }

    @Override
    public void start()
    {
        mView.initComponents();

        // A null or empty title gives a toolbar with its title cleared.
        if(!Utils.isEmptyOrNull(screenTitle))
        {
            mView.setupToolBarWithTitle(screenTitle);
        }
        else
        {
            mView.setUpToolBar();
        }

        // Any type other than "URL", in any letter case (so "url" also counts as a URL), is
        // decoded as Base64 HTML.
        if(contentType.equalsIgnoreCase("URL"))
        {
            mView.loadUrl(webContent);
        }
        else
        {
            mView.loadBase64Contents(webContent);
        }
    }

    @Override
    public void onConnectionErrorReceived()
    {
        mView.finishActivity();
    }

    @Override
    public void onClosePressed()
    {
        mView.setResultAndFinish();
    }
}
