package com.cyterex.pingitclub.framework.screens.passcode.listeners;

/**
 * The interface DeviceRegistrationServiceListener
 */
public interface DeviceRegistrationServiceListener {

    /**
     * On device registration error
     *
     * @param errorCode    the error code
     * @param errorMessage the error message
     */
    void onDeviceRegistrationError(String errorCode, String errorMessage);

    /**
     * On device registration success
     *
     * @param registrationStatus the registration status
     * @param source              the source
     * @param oneTimeToken        the one time token
     */
    void onDeviceRegistrationSuccess(String registrationStatus, String source, String oneTimeToken);

}
