/*
 * Receives the outcome of PINViewRepo.getPINEncryptionValues: either the HTTP error response, or
 * the requested card ID with an extractor built from the returned values.
 */
package com.cyterex.pingitclub.framework.screens.pinview.listener;

import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;
import com.cyterex.pingitclub.framework.screens.pinview.extract.PaymentDeviceSecretExtractor;

public interface EncryptionValuesListener {
    void onRetrieveEncryptionValuesError(final PingitClubHttpErrorResponse errorResponse);

    void onRetrieveEncryptionValuesSuccess(final String accessCardId,
                                           final PaymentDeviceSecretExtractor deviceSecretExtractor);
}
