/*
 * Callback that reports whether a reachability check found the URL reachable.
 */
package com.cyterex.pingitclub.framework.http.handler.listener;

public interface PingitClubURLReachableListener {
    void onUrlReachableCheckComplete(boolean reachable);
}
