package com.cylano.official.utils;

import com.cylano.official.util.CryptographyKt;

/**
 * Decodes the video embed codes the feed sends; the work is done by
 * {@link CryptographyKt#decryptVideoEmbedCode}, which needs no key.
 */
public class XOREncryption {

    public static String decodeString(String encoded) {
        return CryptographyKt.decryptVideoEmbedCode(encoded, "");
    }
}
