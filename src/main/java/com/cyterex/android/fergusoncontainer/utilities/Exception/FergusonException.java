/*
 * Unchecked exception with constructors for a plain message, a wrapped cause, or a source label
 * joined into the message. Because it extends RuntimeException, methods such as the BinUtil hex
 * converters can throw it without a throws clause.
 */
package com.cyterex.android.fergusoncontainer.utilities.Exception;

import javax.annotation.Nonnull;

public class FergusonException extends RuntimeException {

    private final String TAG = FergusonException.class.getSimpleName();

    public FergusonException() {
        super();
    }

    public FergusonException(@Nonnull final Exception exception) {
        super(exception);
        exception.getMessage();
        exception.getClass().getSimpleName();
    }

    public FergusonException(@Nonnull final String message) {
        super(message);
    }

    public FergusonException(@Nonnull final String source,
                             @Nonnull final String message) {
        // The message starts with a space; for example, source "BinUtil" and message "bad" give "
        // Source: BinUtil Message: bad".
        super(" Source: " + source + " Message: " + message);
    }

    public FergusonException(@Nonnull final String source,
                             @Nonnull final String message,
                             @Nonnull final Exception exception) {
        super(" Source: " + source + " Message: " + message, exception);
        exception.getMessage();
        exception.getClass().getSimpleName();
    }

    /**
     * Builds the same message as the Exception overload. When the argument is an Exception, Java
     * picks that overload because it is more specific.
     */
    public FergusonException(@Nonnull final String source,
                             @Nonnull final String message,
                             @Nonnull final Throwable throwable) {
        super(" Source: " + source + " Message: " + message, throwable);
        throwable.getClass().getSimpleName();
    }

    public FergusonException(@Nonnull final String message,
                             @Nonnull final Throwable throwable) {
        super(message, throwable);
        throwable.getClass().getSimpleName();
    }

    public FergusonException(@Nonnull final Throwable throwable) {
        super(throwable);
    }
}
