package com.cyterex.pingitclub.framework.screens.passcode.listeners;

import com.cyterex.pingitclub.framework.datamodel.SessionConfig;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpError;

/**
 * The interface PingitClubConfigListener
 */
public interface PingitClubConfigListener {

    /**
     * On get config success
     */
    void onGetConfigSuccess(SessionConfig sessionConfig);

    /**
     * On get config error
     *
     * @param error the error
     */
    void onGetConfigError(PingitClubHttpError error);

    /**
     * On svc message received
     *
     * @param svcCode the svc code
     */
    void onSVCMessageReceived(String svcCode);
}
