package com.quatato.interfaces;

import com.quatato.utils.QuatatoError;

/** Receives a result, or the error that stopped it (then the result is null). */
public interface GetCallback<T> {
    void done(T result, QuatatoError error);
}
