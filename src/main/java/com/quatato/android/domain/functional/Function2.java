package com.quatato.android.domain.functional;

/** A function of two arguments. */
public interface Function2<A, B, R> {
    R invoke(A first, B second);
}
