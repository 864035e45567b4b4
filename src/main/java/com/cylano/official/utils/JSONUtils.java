package com.cylano.official.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The feeds are converted from XML, so a list with one element arrives as that element instead of
 * an array, and an empty list as null or an empty string.
 */
public class JSONUtils {

    /**
     * The value as an array: an array as it is, any other value as the one element of a new array,
     * and null, JSON null or an empty string as an empty array.
     */
    public static JSONArray getJSONArray(Object value) {
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        JSONArray array = new JSONArray();
        if (value != null && value != JSONObject.NULL && !"".equals(value)) {
            array.put(value);
        }
        return array;
    }
}
