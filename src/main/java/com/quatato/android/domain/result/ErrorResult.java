package com.quatato.android.domain.result;

import com.quatato.sdk.logging.SystemCode;

/**
 * Concrete {@link com.quatato.android.domain.result.Result} implementation that represents
 * instances that represent an abnormal operation termination
 *
 * @param <T> of type {@link java.lang.Exception}. Specifies the type of this Result's associated value.
 */
public class ErrorResult<T extends Exception> implements  Result<T> {

    /**
     * The exception is kept as a value, not thrown, so callers read it through getValue together
     * with its SystemCode.
     */
    private final T value;
    private final SystemCode code;

    public ErrorResult(final T value, final SystemCode code) {
        this.value = value;
        this.code = code;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public SystemCode getSystemCode() {
        return code;
    }
}
