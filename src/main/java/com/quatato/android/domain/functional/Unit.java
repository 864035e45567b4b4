package com.quatato.android.domain.functional;

/** A callback without arguments, e.g. the one that removes a listener again. */
public interface Unit {
    void apply();
}
