/*
 * Each constant carries a short lowercase code, and toString returns it, so IN_THE_WORKS prints as
 * "works".
 */
package com.quatato.android.domain.features.preview;

/**
 * Supported types of TP snapshots
 */
public enum  SnapshotType {
    IN_THE_WORKS("works"),
    LAUNCHPAD("launchpad"),
    LIVE("live");

    private final String type;

    SnapshotType(final String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return this.type;
    }
}
