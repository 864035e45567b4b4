// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, not served by any registry here; not the real
// library. One screen-set event (its fields as JSON).
package com.gigya.android.sdk.ui.plugin;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class GigyaPluginEvent {
    private final Map<String, Object> eventMap;

    public GigyaPluginEvent(Map<String, Object> eventMap) {
        this.eventMap = new LinkedHashMap<>(eventMap);
    }

    public Map<String, Object> getEventMap() {
        return eventMap;
    }

    public String getEvent() {
        Object name = eventMap.get("eventName");
        return name == null ? null : name.toString();
    }

    public String asJson() {
        return new Gson().toJson(eventMap);
    }
}
