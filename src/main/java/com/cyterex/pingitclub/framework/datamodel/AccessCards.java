/*
 * Wraps an access-cards JSON object, reading the active wearable id from it once at construction
 * and exporting that same object unchanged.
 */
package com.cyterex.pingitclub.framework.datamodel;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

public class AccessCards implements Exportable<JSONObject> {
    private final String JSON_ACTIVE_WEARABLE_ID = "activeWearableId";

    private JSONObject accessCardsJSON;
    private String activeWearableId;

    /**
     * A null argument leaves both fields null, so getActiveWearableId and export then both return
     * null.
     */
    public AccessCards(JSONObject jsonObj) {
        if (jsonObj != null) {
            this.accessCardsJSON = jsonObj;

            setActiveWearableId(jsonObj.optString(JSON_ACTIVE_WEARABLE_ID));
        }
    }

    private void setActiveWearableId(String id) {
        this.activeWearableId = id;
    }

    public String getActiveWearableId() {
        return activeWearableId;
    }

    @Override
    public JSONObject export() {
        // Returns the JSON this instance was created from
        return accessCardsJSON;
    }
}
