package com.cyterex.pingitclub.framework.screens.passcode.listeners;

import com.cyterex.pingitclub.framework.http.response.PingitClubHttpError;

/**
 * Change Passcode listener
 */
public interface PasscodeChangeServiceListener {

    /**
     * On Change Passcode success response
     */
    void onChangePasscodeSuccessResponse(String statusCode);

    /**
     * On Change Passcode error
     *
     * @param error the error
     */
    void onChangePasscodeError(PingitClubHttpError error);
}
