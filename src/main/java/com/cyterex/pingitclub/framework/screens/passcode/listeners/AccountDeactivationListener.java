package com.cyterex.pingitclub.framework.screens.passcode.listeners;

/**
 * The interface AccountDeactivationListener
 */
public interface AccountDeactivationListener {

    /**
     * On account deactivate complete
     */
    void onAccountDeactivateComplete();
}
