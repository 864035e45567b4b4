/*
 * Unchecked JSON error that keeps its cause in its own field and returns it from getCause.
 */
package com.cyterex.android.fergusoncontainer.utilities.json;

public class JSONException extends RuntimeException {
    private static final long serialVersionUID = 0L;
    /**
     * Stays null when the exception is built from a message only. The Throwable constructor copies
     * the cause's message and dereferences it, so a null cause throws.
     */
    private Throwable cause;

    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        super(cause.getMessage());
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
