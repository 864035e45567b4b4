package com.quatato.android.domain.result;

import com.quatato.sdk.logging.SystemCode;

/** The outcome of an operation: a value and the code that tells what happened. */
public interface Result<T> {

    T getValue();

    SystemCode getSystemCode();
}
