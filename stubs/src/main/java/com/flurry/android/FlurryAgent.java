/*
 * Stand-in for Flurry analytics (com.flurry.android:analytics, not served by any registry here):
 * logEvent keeps each event name and its parameters.
 */
package com.flurry.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, String> parameters;

        LoggedEvent(String name, Map<String, String> parameters) {
            this.name = name;
            this.parameters = parameters;
        }
    }

    private static final List<LoggedEvent> EVENTS = new ArrayList<>();

    private FlurryAgent() {
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, null);
    }

    public static synchronized void logEvent(String eventId, Map<String, String> parameters) {
        EVENTS.add(new LoggedEvent(eventId, parameters == null
                ? Collections.<String, String>emptyMap() : new HashMap<>(parameters)));
    }

    /**
     * Has no counterpart in the Flurry library; it returns a copy of the events logged so far, in
     * the order they were logged.
     */
    public static synchronized List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
