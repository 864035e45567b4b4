package com.cyterex.pingitclub.framework.http.handler.listener;

/**
 *Notification interface to notify you when http request is completed
 */

public interface HttpTaskEndNotifier {
    /**
     * response is null when the URL is rejected. success means a 2xx status.
     */
    void onHttpRequestComplete(String response, boolean success);
}
