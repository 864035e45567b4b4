/*
 * Converts between bytes and hex text, checks byte arrays for null or empty, and builds a 70-byte
 * random array. bin2hex and both hex2bin overloads throw FergusonException on empty input. The
 * String form of hex2bin decodes through the byte-array form.
 */
package com.cyterex.android.fergusoncontainer.utilities;

import com.cyterex.android.fergusoncontainer.api.Validation;
import com.cyterex.android.fergusoncontainer.utilities.Exception.FergusonException;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

public final class BinUtil {

    private static final String TAG = BinUtil.class.getSimpleName();

    /****************************************************************
     **********************PUBLIC STATIC FUNCTIONS*******************
     ****************************************************************/
    public static String bin2hex(byte[] decryptedBytes) {

        if(isNullOrEmpty(decryptedBytes)) {
            throw new FergusonException(TAG, "Empty or Null bytes passed for hex conversion");
        }


        StringBuilder sb = new StringBuilder(decryptedBytes.length * 2);
        String x;
        for (byte b: decryptedBytes) {
            // The mask turns signed bytes into 0..255, so byte -1 gives "ff" rather than a
            // negative value.
            x = Integer.toHexString(0xFF & (int) b);
            if (x.length() < 2) {
                // Pads single-digit values so each byte takes exactly two lowercase characters,
                // for example 10 gives "a", which becomes "0a".
                sb.append("0");
            }
            sb.append(x);
        }
        return sb.toString();
    }

    public static boolean isNullOrEmpty(final byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /**
     * Returns true as soon as any element is null or empty, and false when given no elements. A
     * call with a single byte[] binds to the non-varargs overload above.
     */
    public static boolean isNullOrEmpty(final byte[]... bytes) {
        for (byte[] b : bytes) {
            if (isNullOrEmpty(b)) {
                return true;
            }
        }
        return false;
    }


    public static byte[] hex2bin(final String string) {
        if(Validation.validateString(string)) {
            throw new FergusonException(TAG, "Empty or Null string passed for hex to bin conversion");
        } else {
            // Converts with the platform default charset, not an explicit one.
            return hex2bin(string.getBytes());
        }
    }

    public static byte[] hex2bin(final byte[] bytes) {
        if(isNullOrEmpty(bytes)) {
            throw new FergusonException(TAG, "Empty or Null bytes passed for hex to bin conversion");
        }

        String hex = "0123456789ABCDEF";
        // Odd-length input loses its last digit, so "ABC" yields the single byte 0xAB.
        byte[] ret = new byte[bytes.length / 2];
        int n = 0, first = 0, last = 0;

        for (int i = 0; i < bytes.length; i++) {
            // n keeps every earlier digit and may overflow, but only its low eight bits are
            // stored, and those are always the current pair. For example, "1A" gives 1 and then
            // 1*16+10=26.
            first = n << 4;
            // Upper-casing lets lowercase digits match. A negative byte cast to char finds no
            // match.
            last = hex.indexOf(Character.toUpperCase((char)bytes[i]));

            // characters that are not hex digits count as 0
            n = first;
            if( last >= 0 ) {
                n = first + last;
            }

            if((i % 2) != 0) {
                ret[i/2] = (byte)(n & 0xFF);
            }
        }

        return ret;
    }

    /**
     * Returns a fake signature: header 48, 68 followed by two
     * random 32-byte values, each prefixed by 2, 32.
     */
    public static byte[] generateFakeSignature() {
        byte[] sequenceCommand = new byte[] { 2, 32 };
        byte[] valueArray = new byte[32];
        byte[] signature = null;
        SecureRandom random;

        // Uses a new instance rather than the shared Random generator.
        random = Random.getNew();

        // Two header bytes plus two blocks of 2+32 bytes fill all 70 bytes, so array() has no
        // unused tail.
        ByteBuffer byteBuffer = ByteBuffer.allocate(70);
        byteBuffer.put(new byte[]{ 48, 68});
        byteBuffer.put(sequenceCommand);

        random.nextBytes(valueArray);
        byteBuffer.put(valueArray);
        byteBuffer.put(sequenceCommand);

        // Reusing valueArray is fine because put already copied the first block into the buffer.
        random.nextBytes(valueArray);
        byteBuffer.put(valueArray);
        signature = byteBuffer.array();

        return signature;
    }
}
