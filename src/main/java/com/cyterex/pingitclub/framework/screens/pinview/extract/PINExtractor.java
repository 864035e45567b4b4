/*
 * Decrypts a hex-encoded secret with a given AES session key and returns four hex characters cut
 * from the decrypted result; PaymentDeviceSecretExtractor.decryptSecret supplies the key.
 */
package com.cyterex.pingitclub.framework.screens.pinview.extract;

import com.cyterex.android.fergusoncontainer.api.FergusonContainerCrypto;
import com.cyterex.android.fergusoncontainer.utilities.BinUtil;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.Action;

public class PINExtractor implements PaymentDeviceSecretExtractionMethod {

    private final String AES_ALGO = "AES";
    private final String AES_MODE = "ECB";
    private final String AES_PADDING = "NoPadding";
    private final int PIN_START_POSITION = 4;
    private final int PIN_END_POSITION = 8;

    /**
     * Hex string given at construction and decrypted on each decrypt call with whatever key that
     * call receives.
     */
    private final String secret;

    public PINExtractor(final String cryptoSecret) {
        this.secret = cryptoSecret;
    }

    @Override
    public String decrypt(final byte[] sessionKey) {

        String decrypted = null;

        // A null session key skips decryption entirely, so null is returned.
        if (sessionKey != null) {

            byte[] apbp = BinUtil.hex2bin(this.secret);

            byte[] decryptedBytes = new FergusonContainerCrypto.AES()
                    .algorithm(AES_ALGO).mode(AES_MODE).padding(AES_PADDING)
                    .action(Action.DECRYPT).data(apbp).key(sessionKey).get();

            decrypted = BinUtil.bin2hex(decryptedBytes);

            // For decrypted hex "ABCDEF0123", indexes 4 to 7 give "EF01"; an empty result is
            // returned as is.
            if (!decrypted.isEmpty()) {
                decrypted = decrypted.substring(PIN_START_POSITION, PIN_END_POSITION);
            }

        }

        return decrypted;
    }
}
