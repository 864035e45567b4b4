/*
 * Holds a thread-safe name-to-value map of extra properties, which toProperties adds to every
 * request ahead of the caller's.
 */
package com.quatato;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Properties the app asked the SDK to add to every interaction it sends.
 */
public class SdkExtraParams {
    private final Map<String, String> params = new HashMap<>();

    public synchronized void put(String name, String value) {
        // Null names are ignored.
        if (name == null) {
            return;
        }
        // A null value removes the entry instead of storing null.
        if (value == null) {
            params.remove(name);
        } else {
            params.put(name, value);
        }
    }

    public synchronized Map<String, String> getParams() {
        // Returns a read-only snapshot, so later put or clear calls do not change a map a caller
        // already holds.
        return Collections.unmodifiableMap(new HashMap<>(params));
    }

    public synchronized void clear() {
        params.clear();
    }
}
