package com.cyterex.android.fergusoncontainer.services;

import unnamed.ServiceListener;

/**
 * Declares nothing of its own; only a distinct subtype of ServiceListener.
 */
public abstract class PasscodeRegistrationServiceListener<T> extends ServiceListener<T> {
}
