// Stand-in for com.swrve.sdk.SwrveSDK (Swrve engagement SDK, not served by any registry here); not the real
// library. Keeps what it is sent in memory: the events (name and payload, in order), the user attributes and
// the push registration id.
package com.swrve.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SwrveSDK {
    private static final List<Map.Entry<String, Map<String, String>>> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> USER_ATTRIBUTES = Collections.synchronizedMap(new LinkedHashMap<>());
    private static volatile String registrationId;
    private static volatile Application application;
    private static volatile int appId;

    private SwrveSDK() {
    }

    public static synchronized void createInstance(Application app, int swrveAppId, String apiKey) {
        application = app;
        appId = swrveAppId;
    }

    public static void event(String name) {
        event(name, null);
    }

    public static void event(String name, Map<String, String> payload) {
        EVENTS.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name,
                payload == null ? Collections.<String, String>emptyMap() : new HashMap<>(payload)));
    }

    public static void userUpdate(Map<String, String> attributes) {
        USER_ATTRIBUTES.putAll(attributes);
    }

    public static void setRegistrationId(String token) {
        registrationId = token;
    }

    // ---- what it keeps

    /** The events sent so far, oldest first (name and payload). */
    public static List<Map.Entry<String, Map<String, String>>> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static Map<String, String> getUserAttributes() {
        synchronized (USER_ATTRIBUTES) {
            return new LinkedHashMap<>(USER_ATTRIBUTES);
        }
    }

    public static String getRegistrationId() {
        return registrationId;
    }

    static Application getApplication() {
        return application;
    }
}
