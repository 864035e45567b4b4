/*
 * Gives static access to one shared SecureRandom, plus helpers for reseeding it and for making
 * random byte arrays and UUID strings. No method uses the state this class inherits from
 * SecureRandom. Each works on the static generator, on a new SecureRandom, or on UUID.randomUUID.
 */
package com.cyterex.android.fergusoncontainer.utilities;

import com.cyterex.android.fergusoncontainer.api.Validation;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;

public class Random extends SecureRandom {

    private static SecureRandom generator = new SecureRandom();
    private static final String TAG = Random.class.getSimpleName();

    public static SecureRandom get() {
        return generator;
    }

    public static SecureRandom reSeed(final long seed) {
        // SecureRandom.setSeed adds to the existing seed rather than replacing it, so reseeding
        // does not make output repeatable.
        generator.setSeed(seed);
        return generator;
    }

    public static SecureRandom reSeed(final String string) {
        if(Validation.validateString(string)) {
            return generator;
        } else {
            try {
                // Text that is not a decimal long is ignored: the exception is swallowed and the
                // generator is returned unchanged.
                return reSeed(Long.parseLong(string));
            } catch (Exception e) {
                return generator;
            }
        }
    }

    public static SecureRandom reSeedFromHex(final String string) {
        if(Validation.validateString(string)) {
            return generator;
        } else {
            return reSeed(BinUtil.hex2bin(string.getBytes(StandardCharsets.UTF_8)));
        }
    }

    public static SecureRandom reSeed(final byte[] bytes) {
        if(Validation.validateByteArray(bytes)) {
            return generator;
        } else {
            generator.setSeed(bytes);
            return generator;
        }
    }

    /**
     * UUID.toString gives 36 characters of lowercase hex with hyphens, so this returns the same
     * form in upper case.
     */
    public static String getRandomUUIDToUpperCase() {
        return getRandomUUID().toUpperCase();
    }

    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static SecureRandom getNew() {
        return new SecureRandom();
    }

    /**
     * Draws from the shared generator. A length of 0 gives an empty array, and a negative length
     * throws NegativeArraySizeException.
     */
    public static byte[] randomBytes(final int length) {
        byte[] bytes = new byte[length];
        generator.nextBytes(bytes);
        return bytes;
    }

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }
}
