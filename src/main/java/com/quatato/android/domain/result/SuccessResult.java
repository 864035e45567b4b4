package com.quatato.android.domain.result;

import com.quatato.sdk.logging.SystemCode;

/**
 * Concrete {@link com.quatato.android.domain.result.Result} implementation that represents
 * instances that represent an uneventful, normal operation termination.
 *
 * @param <T> of any type. Specifies the type of this Result's associated value.
 */
public class SuccessResult<T> implements Result<T> {

    /**
     * Both fields are stored as given. Success is told apart by the class, because the SystemCode
     * is whatever the caller passes.
     */
    private final T value;
    private final SystemCode code;

    public SuccessResult(final T value, final SystemCode code) {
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
