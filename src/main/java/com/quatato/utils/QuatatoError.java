package com.quatato.utils;

/** An error of a request: its HTTP status (or an SDK code) and message. */
public class QuatatoError extends Exception {
    private final int code;

    public QuatatoError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
