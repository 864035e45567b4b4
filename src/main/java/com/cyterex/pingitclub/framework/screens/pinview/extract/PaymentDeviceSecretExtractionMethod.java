/*
 * Lets PaymentDeviceSecretExtractor apply its session key through any decryption strategy.
 */
package com.cyterex.pingitclub.framework.screens.pinview.extract;

public interface PaymentDeviceSecretExtractionMethod {
    String decrypt(final byte[] sessionKey);
}
