package com.cyterex.android.fergusoncontainer.ssl;

import unnamed.CertificatePinningEvent;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface OnCertificatePinningEventListener {

    void onCertificatePinningEvent(final CertificatePinningEvent event);
}
