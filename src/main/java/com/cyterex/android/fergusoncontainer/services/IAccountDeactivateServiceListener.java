package com.cyterex.android.fergusoncontainer.services;

/**
 * The single callback takes no arguments, so listeners receive no result data.
 */
public interface IAccountDeactivateServiceListener {
    void onAccountDeactivated();
}
