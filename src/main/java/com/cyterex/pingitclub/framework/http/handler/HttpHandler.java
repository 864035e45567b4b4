package com.cyterex.pingitclub.framework.http.handler;

import com.cyterex.pingitclub.framework.http.handler.listener.PingitClubRequestListener;
import com.cyterex.pingitclub.framework.http.handler.listener.PingitClubURLReachableListener;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequest;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequestBuilder;
import com.cyterex.pingitclub.framework.http.response.BasePingitClubHttpResponse;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;
import com.cyterex.pingitclub.framework.http.ssl.PingitClubPinningHandler;
import com.cyterex.pingitclub.framework.util.SDKLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class responsible of handling the network requests.
 */
public class HttpHandler {

    private static final String TAG = "HttpHandler";

    private static HttpHandler instance;

    /**
     * Maps each host to its pin hashes. The whole map is passed to the pinning handler on every
     * update, so hosts added earlier stay pinned.
     */
    private final ConcurrentHashMap<String, List<String>> hostHashes = new ConcurrentHashMap<>();

    public static HttpHandler getInstance() {
        instance = instance == null ? new HttpHandler() : instance;
        return instance;
    }

    private HttpHandler() {

    }

    /**
     * Determines whether a given base URL is reachable from the device, reporting the result
     * to the listener.
     *
     * @param base URL to be checked
     * @param listener receives true if the URL can be reached, false otherwise
     */
    public void isUrlReachable(final String base, final PingitClubURLReachableListener listener) {
        // An empty URL or a null listener is logged and dropped; the listener is never called.
        if (base == null || base.isEmpty()) {
            SDKLog.error(TAG, "URL reachable check called with invalid URL, exiting with no action");
            return;
        }

        if (listener == null) {
            SDKLog.error(TAG, "URL reachable check called with invalid listener, exiting with no action");
            return;
        }

        // The request carries only the URL. Any response the request layer reports as success
        // gives true, and any error gives false.
        PingitClubHttpRequestBuilder builder = new PingitClubHttpRequestBuilder();

        builder.setUrl(base);
        builder.setIsReachableCheck(true);

        PingitClubHttpRequest genericRequest = builder.build();

        sendRequest(genericRequest, new PingitClubRequestListener() {
            @Override
            public void onError(PingitClubHttpErrorResponse error) {
                listener.onUrlReachableCheckComplete(false);
            }

            @Override
            public void onSuccess(BasePingitClubHttpResponse response) {
                listener.onUrlReachableCheckComplete(true);
            }
        });
    }

    /**
     * Sends a generic HTTP request object and responds with a PingitClubHttpResponse object
     *
     * @param genericRequest request object for the HttpHandler to send
     * @param listener class for callback
     */
    public void sendRequest(final PingitClubHttpRequest genericRequest, PingitClubRequestListener listener) {
        // A null request or listener is logged and dropped without any callback.
        if (genericRequest == null) {
            SDKLog.error(TAG, "Send request called with null request, exiting with no action");
            return;
        }

        if (listener == null) {
            SDKLog.error(TAG, "Send request called with null request listener, exiting with no action");
            return;
        }

        // run only schedules the request and returns; the listener is called later on the main
        // thread.
        HttpRequestExecutorRunner runnable = new HttpRequestExecutorRunner(genericRequest, listener);
        runnable.run();
    }

    public void initialisePinning(String base, List<String> hashes) {
        StringBuilder sb = new StringBuilder();
        for (String hash : hashes) {
            sb.append(String.format("%s ", hash));
        }

        SDKLog.info(TAG, String.format("Initialising pinning with %s -> %s", base, sb));

        try {
            String fullBase = base;
            if (!base.startsWith("http")) {
                // Wasn't a full base, add a scheme so the host can be parsed
                fullBase = String.format("%s%s", "https://", base);
            }

            URL url = new URL(fullBase);
            String domain = url.getHost();
            base = domain;
            SDKLog.info(TAG, "Have trusted domain: " + domain);
        } catch (MalformedURLException e) {
            // keep the value as given
        }

        // A later call for the same host replaces its hashes. If parsing failed, the base is
        // stored exactly as given.
        hostHashes.put(base, hashes);

        // inform pinning handler
        PingitClubPinningHandler.initialize(hostHashes);
    }
}
