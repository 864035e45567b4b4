/*
 * Pairs the web view screen's interfaces: the view exposes the setup and loading steps that the
 * presenter drives from start, and the presenter receives the close and connection-error events.
 */
package com.cyterex.pingitclub.framework.screens.nativewebviewscreen;

import com.cyterex.pingitclub.framework.mvp.BasePresenterInterface;
import com.cyterex.pingitclub.framework.mvp.BaseViewInterface;

public class WebViewActivityContract
{
    interface Presenter extends BasePresenterInterface
    {
        void onConnectionErrorReceived();
        void onClosePressed();
    }

    interface View extends BaseViewInterface<Presenter>
    {
        void initComponents();
        void finishActivity();
        void setResultAndFinish();
        void setupToolBarWithTitle(String title);
        void setUpToolBar();
        void loadUrl(String url);
        void loadBase64Contents(String html);
    }

}
