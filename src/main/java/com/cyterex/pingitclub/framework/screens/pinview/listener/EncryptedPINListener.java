/*
 * Receives the outcome of PINViewRepo.getEncryptedPIN: the HTTP error response, or the encrypted
 * PIN.
 */
package com.cyterex.pingitclub.framework.screens.pinview.listener;

import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;
import com.cyterex.pingitclub.framework.screens.pinview.extract.PaymentDeviceSecretExtractor;

public interface EncryptedPINListener {
    void onEncryptedPINError(final PingitClubHttpErrorResponse errorResponse);

    /**
     * The extractor is the one passed to getEncryptedPIN, so its session key can decrypt
     * encryptedPIN.
     */
    void onEncryptedPINSuccess(final PaymentDeviceSecretExtractor paymentDeviceSecretExtractor,
                               final String encryptedPIN);
}
