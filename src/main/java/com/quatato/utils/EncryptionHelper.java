/*
 * Encrypts and decrypts strings through the AuthHashUtil from OneInternalProvider. If that call
 * throws, it falls back to a password-based cipher whose salt is the device's ANDROID_ID. Null or
 * empty input comes back unchanged. When no AuthHashUtil is available, both directions return an
 * empty string. The fallback pair must agree on algorithm, password, salt, iteration count and
 * charset, because decrypt only reverses output that encrypt produced with those same values.
 */
package com.quatato.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.quatato.OneInternalProvider;
import com.quatato.android.domain.systemcodes.EncryptionCode;
import com.quatato.android.infrastructure.util.AuthHashUtil;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public final class EncryptionHelper {

    private EncryptionHelper() {}

    /**
     * Char array with the algorithm name used for the SecretKey and the Cipher
     */
    private static final char[] ALGORITHM = {'P', 'B', 'E', 'W', 'i', 't', 'h', 'M', 'D', '5', 'A', 'n', 'd', 'D', 'E', 'S'};
    /**
     * Password char array used to create the PBEKeySpec
     */
    private static final char[] SECRET = {'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'};

    /**
     * Iteration count given to PBEParameterSpec. Both fallback methods use it, so changing it
     * makes earlier fallback ciphertext undecryptable.
     */
    private static final int INTERACTION_COUNT = 20;

    /**
     * Charset for plaintext bytes, salt bytes and the Base64 text, used identically in both
     * directions.
     */
    private static final String UTF8 = "utf-8";

    /**
     * Tries the primary cipher first and falls back to performLegacyEncryption only when that
     * throws, so a result may be in either format.
     */
    public static String encrypt(Context context, String value) {
        if ((value == null) || value.isEmpty()) {
            return value;
        }
        AuthHashUtil authHashUtil = OneInternalProvider.getAuthHashUtil();
        if (authHashUtil != null) {
            authHashUtil.setupKeys();
            try {
                return authHashUtil.encrypt(value);
            } catch (Exception ex) {
                OneInternalProvider.getLogger().log(EncryptionCode.ERROR_ENCRYPTING_VALUE, ex);
                // The failure is logged with ERROR_ENCRYPTING_VALUE before the fallback runs, and
                // the fallback's result, possibly "", is returned.
                return performLegacyEncryption(context, value);
            }
        }
        // Reached only when the provider has no AuthHashUtil, so the value is dropped rather than
        // stored unencrypted.
        return "";
    }

    /**
     * Derives the key from SECRET, salts it with the ANDROID_ID bytes and runs ALGORITHM over the
     * UTF-8 input, so output decrypts only with the same ANDROID_ID.
     */
    private static String performLegacyEncryption(Context context, String value) {
        try {
            byte[] input = value.getBytes(UTF8);

            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(new String(ALGORITHM));
            PBEKeySpec keySpec = new PBEKeySpec(SECRET);
            SecretKey key = keyFactory.generateSecret(keySpec);

            Cipher cipher = Cipher.getInstance(new String(ALGORITHM));
            // If ANDROID_ID is absent, getString returns null and getBytes throws; the catch below
            // then turns that into "".
            PBEParameterSpec paramSpec = new PBEParameterSpec(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes(UTF8), INTERACTION_COUNT);
            cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
            byte[] encryptedBytes = cipher.doFinal(input);
            // NO_WRAP gives single-line Base64, which the DEFAULT decode in performLegacyDecrypt
            // accepts.
            String encryptedString = new String(Base64.encode(encryptedBytes, Base64.NO_WRAP), UTF8);

            return encryptedString;
        } catch (Exception ex) {
            // Any exception in key setup, cipher or encoding ends here and yields "".
            OneInternalProvider.getLogger().error(ex, null);
        }
        return "";
    }

    /**
     * Mirrors encrypt: the primary decrypt runs first, and a throw from it retries the value as
     * fallback ciphertext.
     */
    public static String decrypt(Context context, String value) {
        if ((value == null) || value.isEmpty()) {
            return value;
        }
        AuthHashUtil authHashUtil = OneInternalProvider.getAuthHashUtil();
        if (authHashUtil != null) {
            authHashUtil.setupKeys();
            try {
                return authHashUtil.decrypt(value);
            } catch (Exception ex) {
                OneInternalProvider.getLogger().log(EncryptionCode.ERROR_DECRYPTING_VALUE, ex);
                return performLegacyDecrypt(context, value);
            }
        }
        return "";
    }

    private static String performLegacyDecrypt(Context context, String value) {
        try {
            byte[] input = Base64.decode(value, Base64.DEFAULT);

            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(new String(ALGORITHM));
            PBEKeySpec keySpec = new PBEKeySpec(SECRET);
            SecretKey key = keyFactory.generateSecret(keySpec);

            Cipher cipher = Cipher.getInstance(new String(ALGORITHM));
            // Salt and iteration count must match performLegacyEncryption exactly, or doFinal
            // throws and "" is returned.
            PBEParameterSpec paramSpec = new PBEParameterSpec(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes(UTF8), INTERACTION_COUNT);
            cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);

            byte[] decryptedBytes = cipher.doFinal(input);
            String decryptedString = new String(decryptedBytes, UTF8);

            return decryptedString;
        } catch (Exception ex) {
            OneInternalProvider.getLogger().error(ex, null);
        }
        return "";
    }

}
