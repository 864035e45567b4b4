package com.cyterex.pingitclub.framework.http.handler.listener;

/**
 *Notification interface to notify you when handshake is completed.
 */

public interface HandshakeListener {
    /**
     * Callback with no arguments, invoked when the handshake has finished.
     */
    void onHandshakeComplete();
}
