package com.cyterex.pingitclub.framework.util;

/**
 * CommonEvent class has been added to handle the common public events.
 * It carries an EventType together with a name and optional data.
 */

public class CommonEvent {

    /**
     * These ids mirror EventType. getType returns the id, so compare it against these constants
     * and keep both lists in step.
     */
    public static final int NONE = 0;
    public static final int INACTIVITY_TIMEOUT = 1;
    public static final int APP_IN_BACKGROUND = 2;
    public static final int SCREEN_OFF = 3;
    public static final int NEW_PUSH_MESSAGE = 4;
    public static final int LOCATION_UPDATE = 5;
    public static final int CLOSE_AND_RESTART_APP = 6;
    public static final int GENERIC = 7;
    public static final int CLOSE_APP = 8;
    public static final int LOGOUT = 9;

    private final EventType mType;
    private final String mName;
    /**
     * Only the data is mutable. Type and name are fixed at construction.
     */
    private Object mData;

    public CommonEvent(EventType type, String name, Object data) {
        this.mType = type;
        this.mName = name;
        this.mData = data;
    }

    public int getType() {
        // Throws NullPointerException if the event was built with a null type.
        return mType.getId();
    }

    public String getName() {
        return mName;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }
}
