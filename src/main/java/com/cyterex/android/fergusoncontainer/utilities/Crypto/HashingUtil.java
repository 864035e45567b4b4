/*
 * Computes SHA-256 digests as raw bytes or as lowercase hex text. The String variant hashes the
 * UTF-8 encoding through MessageDigest. The byte-array variants use Guava's Hashing and return
 * null whenever Validation.validateByteArray reports true.
 */
package com.cyterex.android.fergusoncontainer.utilities.Crypto;

import com.cyterex.android.fergusoncontainer.api.Validation;
import com.google.common.hash.Hashing;

import java.security.MessageDigest;

public final class HashingUtil {

    private static final String TAG = HashingUtil.class.getSimpleName();

    /****************************************************************
     ****************************GETTERS*****************************
     ****************************************************************/
    public static String getSHA256HexString(final String string) {

        try {
            // Any failure in this block, including a NullPointerException from a null string, is
            // caught and returns null.
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(string.getBytes("UTF-8"));
            final byte[] hash = digest.digest();
            StringBuilder hexString = new StringBuilder();

            // The 32 digest bytes give a 64-character string, and single-digit values are
            // zero-padded so each byte takes two characters.
            for (final byte b : hash) {
                final String hex = Integer.toHexString(0xff & b);

                if (hex.length() == 1) {
                    hexString.append('0');
                }

                hexString.append(hex);
            }

            return hexString.toString();

        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] getSHA256Hash(final byte[] bytes) {
        // throws NullPointerException for null input
        bytes.getClass().getSimpleName();
        if(!Validation.validateByteArray(bytes)) {
            return Hashing.sha256().hashBytes(bytes).asBytes();
        } else {
            return null;
        }
    }

    public static String getSHA256HashString(final byte[] bytes) {
        // throws NullPointerException for null input
        bytes.getClass().getSimpleName();
        if(!Validation.validateByteArray(bytes)) {
            // HashCode.toString writes the digest bytes in order as lowercase hex, the same text
            // getSHA256HexString gives for equal input bytes.
            return Hashing.sha256().hashBytes(bytes).toString();
        } else {
            return null;
        }
    }
}
