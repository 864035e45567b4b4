/*
 * Declares a single no-argument run method for HTTP request tasks.
 */
package com.cyterex.pingitclub.framework.http.handler;

public interface HttpRequestTask {
    void run();
}
