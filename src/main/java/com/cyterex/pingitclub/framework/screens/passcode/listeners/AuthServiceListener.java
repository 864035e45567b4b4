package com.cyterex.pingitclub.framework.screens.passcode.listeners;

import com.cyterex.pingitclub.framework.datamodel.RegistrationServiceGatewayResponse;

/**
 * The interface AuthServiceListener
 */
public interface AuthServiceListener {

    /**
     * On device authentication error
     *
     * @param errorCode    the error code
     * @param errorMessage the error message
     */
    void onDeviceAuthenticationError(String errorCode, String errorMessage);

    /**
     * On account locked
     *
     * @param retryAfter the timeout
     */
    void onAccountLocked(String retryAfter);

    /**
     * On account deactivated
     *
     * @param retryAfter the timeout
     */
    void onAccountDeactivated(String retryAfter);

    /**
     * On device authentication success
     *
     * @param response the response
     */
    void onDeviceAuthenticationSuccess(RegistrationServiceGatewayResponse response);
}
