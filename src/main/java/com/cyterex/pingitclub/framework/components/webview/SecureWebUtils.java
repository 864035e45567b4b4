/*
 * Checks that a URL can be reached before a web view loads it, by sending a request to the URL
 * through the shared HttpHandler instance. On success it runs the given HandshakeListener, which
 * in SecureWebView performs the real load or post. On error it calls onSSLErrorReceived on the
 * given SecureWebViewClient instead, so the page is never loaded.
 */
package com.cyterex.pingitclub.framework.components.webview;

import com.cyterex.pingitclub.framework.http.handler.HttpHandler;
import com.cyterex.pingitclub.framework.http.handler.listener.HandshakeListener;
import com.cyterex.pingitclub.framework.http.handler.listener.PingitClubRequestListener;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequest;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequestBuilder;
import com.cyterex.pingitclub.framework.http.response.BasePingitClubHttpResponse;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;
import com.cyterex.pingitclub.framework.util.SDKLog;

class SecureWebUtils {
    private static final String TAG = "SecureWebViewUtils";

    public static void sendHandshakeRequest(
            SecureWebViewClient secureWebViewClient,
            String url,
            HandshakeListener handshakeListener
    ) {
        // With a null url nothing is sent, so neither callback runs and the caller's load never
        // starts.
        if(url != null) {
            PingitClubHttpRequestBuilder requestBuilder = new PingitClubHttpRequestBuilder();
            requestBuilder.setUrl(url);
            requestBuilder.setIsReachableCheck(true);

            PingitClubHttpRequest request = requestBuilder.build();

            PingitClubRequestListener listener = new PingitClubRequestListener() {
                @Override
                public void onError(PingitClubHttpErrorResponse errorResponse) {
                    SDKLog.error(TAG, "HANDSHAKE ERROR!!!");
                    // Any failed request is reported here, not only a certificate failure, and the
                    // page load in the listener is skipped.
                    secureWebViewClient.onSSLErrorReceived();
                }

                @Override
                public void onSuccess(BasePingitClubHttpResponse response) {
                    SDKLog.info(TAG, "SSL Handshake success :)");
                    // A null listener is allowed, and success then only logs.
                    if(handshakeListener != null)
                        handshakeListener.onHandshakeComplete();
                }
            };

            HttpHandler httpHandler = HttpHandler.getInstance();
            httpHandler.sendRequest(request, listener);
        }
    }
}
