/*
 * Three crypto operation names, each with a string equal to its constant name.
 */
package com.cyterex.android.fergusoncontainer.utilities.Crypto;

public enum Action {

    GET("GET"),
    ENCRYPT("ENCRYPT"),
    DECRYPT("DECRYPT");

    private String value;
    Action(String value) {
        this.value = value;
    }

    public final String getValue() { return value; }
}
