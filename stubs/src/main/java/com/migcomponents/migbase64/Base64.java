// Stand-in for com.migcomponents.migbase64.Base64 (MiGBase64, not served by any registry here); not the real
// library. Standard Base64 through java.util.Base64; with lineSep, lines of 76 characters joined by "\r\n".
package com.migcomponents.migbase64;

import java.nio.charset.StandardCharsets;

public final class Base64 {
    private Base64() {
    }

    public static String encodeToString(byte[] sArr, boolean lineSep) {
        if (sArr == null) {
            return "";
        }
        java.util.Base64.Encoder encoder = lineSep
                ? java.util.Base64.getMimeEncoder(76, "\r\n".getBytes(StandardCharsets.US_ASCII))
                : java.util.Base64.getEncoder();
        return encoder.encodeToString(sArr);
    }
}
