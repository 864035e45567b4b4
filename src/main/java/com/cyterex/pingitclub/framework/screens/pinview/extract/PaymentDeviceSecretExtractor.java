/*
 * Holds an RSA public key (exponent and modulus) and a nonce parsed from the server's JSON,
 * generates a random 128-bit AES session key, and exposes that key RSA-OAEP encrypted as hex. The
 * caller sends the encrypted key to the server and later passes a
 * PaymentDeviceSecretExtractionMethod to decryptSecret, which receives the same session key.
 * getEncryptedSessionKey must run first: until it does, no session key exists and decryptSecret
 * returns null. Once created, the session key and its encrypted hex are cached and reused on every
 * later call.
 */
package com.cyterex.pingitclub.framework.screens.pinview.extract;

import com.cyterex.android.fergusoncontainer.api.FergusonContainerCrypto;
import com.cyterex.android.fergusoncontainer.utilities.BinUtil;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.Action;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.asymmetric.rsa.KeyType;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.symmetric.aes.AESKeyLength;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

import java.math.BigInteger;
import java.security.SecureRandom;

public class PaymentDeviceSecretExtractor {

    private final String JSON_DEVICE_SECRET_NONCE = "nonce";
    private final String JSON_DEVICE_SECRET_EXPONENT = "exponent";
    private final String JSON_DEVICE_SECRET_MODULUS = "modulus";

    private final String AES_ALGO = "AES";
    private final String AES_MODE = "ECB";
    private final String AES_PADDING = "NoPadding";

    private final String RSA_ALGO = "RSA";
    private final String RSA_MODE = "ECB";
    private final String RSA_PADDING = "OAEPwithSHA-256andMGF1Padding";

    /**
     * Set only by generateSessionKey and never replaced once non-empty, so every later use sees
     * the key that was encrypted for the server.
     */
    private byte[] sessionKey;
    private byte[] nonce;
    /**
     * Cached upper-case-able hex of the RSA output; stays null after a failed encryption, so the
     * next call tries again with the same session key.
     */
    private String encryptedSessionKey;
    private String exponent;
    private String modulus;

    /**
     * A null json leaves the nonce, exponent and modulus null.
     */
    public PaymentDeviceSecretExtractor(final JSONObject json) {
        if (json != null) {
            setNonce(json);
            setExponent(json);
            setModulus(json);
        }
    }

    /**
     * Decrypt and extract the encrypted secret using the supplied extraction method.
     */
    public String decryptSecret(final PaymentDeviceSecretExtractionMethod method) {
        String decryptedSecret = null;
        // Returns null when no method is given or when getEncryptedSessionKey has not yet created
        // a key.
        if (method != null && isPopulated(this.sessionKey)) {
            decryptedSecret = method.decrypt(this.sessionKey);
        }
        return decryptedSecret;
    }

    /**
     * Generate a session key to be used in the above {@link #decryptSecret(PaymentDeviceSecretExtractionMethod)}
     * method, unless one already exists.
     */
    private void generateSessionKey() {
        if (!isPopulated(sessionKey)) {
            // A fresh random seed is drawn only when no key exists yet.
            final String SB = getSessionKeySeed();

            sessionKey = new FergusonContainerCrypto.AES()
                    .algorithm(AES_ALGO).mode(AES_MODE).padding(AES_PADDING)
                    .action(Action.GET).seed(SB).keyLength(AESKeyLength.KEY_128).get();
        }
    }

    /**
     * Public method to get the session key once encrypted with the exponent & modulus.
     */
    public String getEncryptedSessionKey() {
        // Ensures a session key exists before encrypting it; an existing key is kept.
        generateSessionKey();

        // Any exception from the RSA step is caught, leaving encryptedSessionKey unchanged so null
        // is returned if none was stored earlier.
        try {
            if (this.encryptedSessionKey == null) {
                byte[] encryptedByteArray = new FergusonContainerCrypto.RSA()
                        .algorithm(RSA_ALGO).mode(RSA_MODE).padding(RSA_PADDING)
                        .action(Action.ENCRYPT).actionWith(KeyType.PUBLIC).exponent(exponent).modulus(modulus)
                        .data(sessionKey).get();

                // An empty RSA result is not cached, so null is returned and a later call retries.
                if (isPopulated(encryptedByteArray)) {
                    encryptedSessionKey = BinUtil.bin2hex(encryptedByteArray);
                }
            }
        } catch (Exception ignored) {
        }

        return encryptedSessionKey;
    }

    private void setNonce(final JSONObject dataJSON) {
        this.nonce = BinUtil.hex2bin(dataJSON.optString(JSON_DEVICE_SECRET_NONCE));
    }

    private void setExponent(final JSONObject dataJSON) {
        this.exponent = dataJSON.optString(JSON_DEVICE_SECRET_EXPONENT);
    }

    private void setModulus(final JSONObject dataJSON) {
        this.modulus = dataJSON.optString(JSON_DEVICE_SECRET_MODULUS);
    }

    private boolean isPopulated(final byte[] bytes) {
        return bytes != null && bytes.length > 0;
    }

    /**
     * Create a random seed for the generation of our session key.
     */
    private String getSessionKeySeed() {
        final int SESSION_KEY_BYTE_LENGTH = 16;

        final SecureRandom SEED_GENERATOR = new SecureRandom();
        final byte[] SEED_BYTES = new byte[SESSION_KEY_BYTE_LENGTH];
        SEED_GENERATOR.nextBytes(SEED_BYTES);
        // Signum 1 reads the 16 bytes as a non-negative 128-bit number, printed in decimal; all
        // 0xFF bytes give 340282366920938463463374607431768211455, 39 digits.
        return new BigInteger(1, SEED_BYTES).toString();
    }
}
