package com.cyterex.pingitclub.framework.http.ssl.data;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The type Host data.
 */
public class HostData {
    private final String JSON_DOMAIN = "domain";
    private final String JSON_ROOT_CERT_HASH = "rootCertHash";

    private String domain;
    private List<String> rootCertHashes = new ArrayList<>();

    /**
     * Instantiates a new Host data.
     *
     * @param jsonObject the json object
     */
    public HostData(JSONObject jsonObject) {
        // A null object leaves domain null, and getDomain() then throws NullPointerException on
        // trim().
        if (jsonObject != null) {
            setDomain(jsonObject.optString(JSON_DOMAIN));
            setRootCertHashes(jsonObject.optString(JSON_ROOT_CERT_HASH));
        }
    }

    private void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Gets domain.
     *
     * @return the domain
     */
    public String getDomain() {
        return this.domain.trim();
    }

    /**
     * The value is split on commas without trimming, so "a, b" yields "a" and " b". A value with
     * no comma, including an empty one, becomes a single entry.
     */
    private void setRootCertHashes(String rootCertHashes) {
        if (rootCertHashes.contains(",")) {
            Collections.addAll(this.rootCertHashes, rootCertHashes.split(","));
        } else {
            this.rootCertHashes.add(rootCertHashes);
        }
    }

    /**
     * Gets root cert hashes.
     *
     * @return the root cert hashes
     */
    public List<String> getRootCertHashes() {
        // This is the live internal list, so changes made by callers affect this object.
        return this.rootCertHashes;
    }
}
