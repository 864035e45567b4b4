package com.cyterex.pingitclub.framework.screens.passcode.listeners;

import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;

/**
 * The interface InitialAppDataListener
 */
public interface InitialAppDataListener {

    /**
     * On initial app data success
     */
    void onInitialAppDataSuccess();

    /**
     * On initial app data fail
     *
     * @param error the error
     */
    void onInitialAppDataFail(PingitClubHttpErrorResponse error);
}
