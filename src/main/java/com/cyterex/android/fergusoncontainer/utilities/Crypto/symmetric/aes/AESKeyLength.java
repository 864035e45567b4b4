/*
 * Three key-length choices; getValue returns the number in the constant's name, for example
 * KEY_192 gives 192.
 */
package com.cyterex.android.fergusoncontainer.utilities.Crypto.symmetric.aes;

public enum AESKeyLength {

    KEY_128(128),
    KEY_192(192),
    KEY_256(256);

    private int value;

    AESKeyLength(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
