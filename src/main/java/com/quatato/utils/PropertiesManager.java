/*
 * Holds one interaction's custom key-value properties along with a URL, an interaction id and a
 * timestamp. The constructor copies the caller's map, and later maps can be merged in.
 * addCustomProperties appends every stored pair after the given start properties to build a server
 * Property array.
 */
package com.quatato.utils;

import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.server.entitys.Property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PropertiesManager implements Serializable {

    private static final long serialVersionUID = -630721674597631924L;

    private HashMap<String, String> propertiesMap = null;
    private String interactionId = "";
    private String url;
    private long timestamp;

    /**
     * A null map gives an empty store. Null keys are logged and skipped, and null values become
     * empty strings. An exception during the copy is logged, and the pairs copied so far are kept.
     */
    public PropertiesManager (String url, Map<String, String> customPropertiesMap){
        this.url = url;
        propertiesMap = new HashMap<>();

        if (customPropertiesMap == null) {
            return;
        }
        try {
            for (Map.Entry<String, String> entry : customPropertiesMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                if (key == null) {
                    OneInternalProvider.getLogger().error(null, () -> "Send custom properties array: key is null");
                    continue;
                }

                if (value == null) {
                    value = "";
                }
                propertiesMap.put(key, value);
            }
        } catch (Exception e) {
            OneInternalProvider.getLogger().error(e, null);
        }

    }

    public void setUrl(String url){
        this.url = url;
    }

    public void setInteractionId(String interactionId){
        this.interactionId = interactionId;
    }

    public String getInteractionId() {
        return interactionId;
    }

    /**
     * Existing keys are overwritten, and null values are stored as given, unlike in the
     * constructor.
     */
    public void addPropertiesMap(Map<String, String> newPropertiesMap) {
        propertiesMap.putAll(newPropertiesMap);
    }

    /**
     * Returns the live map, so callers' changes affect later merges.
     */
    public Map<String, String> getPropertiesMap() {
        return propertiesMap;
    }

    public void remove() {
        propertiesMap.clear();
    }

    /**
     * Start properties come first in their order, then stored pairs in HashMap order, and a key
     * present in both appears twice. One start entry plus two stored pairs gives three elements,
     * and no input at all gives an empty array rather than null.
     */
    public Property[] addCustomProperties(Property[] startPropertiesArray){
        ArrayList<Property> propertiesList = new ArrayList<>();
        if(startPropertiesArray != null) {
            Collections.addAll(propertiesList, startPropertiesArray);
        }
        // joins the props with the custom props and return that final prop set
        for (Map.Entry<String, String> entry : propertiesMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            propertiesList.add(new Property(key,value));
        }
        if (propertiesList.isEmpty()) {
            return new Property[0];
        } else {
            return propertiesList.toArray(new Property[propertiesList.size()]);
        }
    }

    public String getUrl() {
        return this.url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
