/*
 * Two key kinds, PUBLIC and PRIVATE, each with a string equal to its constant name.
 */
package com.cyterex.android.fergusoncontainer.utilities.Crypto.asymmetric.rsa;

public enum KeyType {

    PUBLIC("PUBLIC"),
    PRIVATE("PRIVATE");

    private String value;
    KeyType(String value) {
        this.value = value;
    }

    public final String getValue() { return value; }
}
