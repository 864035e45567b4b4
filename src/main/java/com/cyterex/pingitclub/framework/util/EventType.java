package com.cyterex.pingitclub.framework.util;

/**
 * EventType enum has been added to handle the event types
 */

public enum EventType {

    NONE(0),
    INACTIVITY_TIMEOUT(1),
    APP_IN_BACKGROUND(2),
    SCREEN_OFF(3),
    NEW_PUSH_MESSAGE(4),
    LOCATION_UPDATE(5),
    CLOSE_AND_RESTART_APP(6),
    CLOSE_APP(8),
    LOGOUT(9),
    /**
     * Declaration order differs from the ids, since GENERIC is 7 but listed last. ordinal() is
     * therefore not the id, so use getId.
     */
    GENERIC(7);

    private final int mId;

    EventType(int id) {
        this.mId = id;
    }

    public int getId() {
        return mId;
    }
}
