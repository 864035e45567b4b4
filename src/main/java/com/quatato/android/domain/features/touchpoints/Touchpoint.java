/*
 * Holds one string id, set once in the constructor; a null id is not rejected.
 */
package com.quatato.android.domain.features.touchpoints;

/**
 * Touchpoint identified by its id.
 */
public final class Touchpoint {

    private final String id;

    public String getId() {
        return id;
    }

    public Touchpoint(final String id) {
        this.id = id;
    }
}
