package com.quatato.android.domain.functional;

/** A callback that takes one value. */
public interface Action<T> {
    void apply(T value);
}
