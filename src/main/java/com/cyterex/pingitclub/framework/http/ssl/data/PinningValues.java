/*
 * Turns the "sslPinningHashes" array of a JSON object into HostData entries, one per array element
 * and in array order. A null object or an absent array leaves the list empty rather than failing.
 */
package com.cyterex.pingitclub.framework.http.ssl.data;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONArray;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Pinning values.
 */
public class PinningValues {

    private final String JSON_SSL_PINNING_HASHES = "sslPinningHashes";

    private final List<HostData> hostDataList = new ArrayList<>();


    /**
     * Instantiates a new Pinning values.
     *
     * @param values the values
     */
    public PinningValues(JSONObject values) {
        if (values != null) {
            // The result may be null; initHostList checks for that.
            final JSONArray hashes = values.optJSONArray(JSON_SSL_PINNING_HASHES);
            initHostList(hashes);
        }
    }

    /**
     * Gets host data.
     *
     * @return the host data
     */
    public List<HostData> getHostData() {
        // Returns the internal list itself, so callers share and can change it.
        return this.hostDataList;
    }

    private void initHostList(JSONArray hashes) {
        if (hashes != null) {
            final int length = hashes.length();
            for (int i = 0; i < length; i++) {
                HostData data = new HostData(hashes.getJSONObject(i));
                this.hostDataList.add(data);
            }
        }
    }

}
