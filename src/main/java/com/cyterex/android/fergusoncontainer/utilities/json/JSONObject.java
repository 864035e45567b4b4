package com.cyterex.android.fergusoncontainer.utilities.json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The container's JSON object: names in insertion order, values String, Boolean, Number,
 * JSONObject, JSONArray or {@link #NULL}. Errors are unchecked {@link JSONException}s.
 * {@code get*} throw for a missing name; {@code opt*} answer null for a missing name (or one of
 * another type), so callers can tell an absent value from an empty one.
 */
public class JSONObject {

    /** JSON's null value. */
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "null";
        }
    };

    private final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public JSONObject() {
    }

    public JSONObject(final String source) {
        JSONParser parser = new JSONParser(source);
        Object value = parser.nextValue();
        parser.end();
        if (!(value instanceof JSONObject)) {
            throw new JSONException("A JSONObject text must begin with '{'");
        }
        map.putAll(((JSONObject) value).map);
    }

    public JSONObject put(final String name, final Object value) {
        if (name == null) {
            throw new JSONException("Null key.");
        }
        if (value == null) {
            map.remove(name);
        } else {
            map.put(name, value);
        }
        return this;
    }

    public Object opt(final String name) {
        return name == null ? null : map.get(name);
    }

    public Object get(final String name) {
        Object value = opt(name);
        if (value == null) {
            throw new JSONException("JSONObject[" + JSONParser.quote(name) + "] not found.");
        }
        return value;
    }

    public boolean has(final String name) {
        return map.containsKey(name);
    }

    public int length() {
        return map.size();
    }

    public Iterator<String> keys() {
        return map.keySet().iterator();
    }

    public String getString(final String name) {
        Object value = get(name);
        if (value instanceof String) {
            return (String) value;
        }
        throw new JSONException("JSONObject[" + JSONParser.quote(name) + "] is not a string.");
    }

    public JSONObject getJSONObject(final String name) {
        Object value = get(name);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw new JSONException("JSONObject[" + JSONParser.quote(name) + "] is not a JSONObject.");
    }

    public JSONArray getJSONArray(final String name) {
        Object value = get(name);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        throw new JSONException("JSONObject[" + JSONParser.quote(name) + "] is not a JSONArray.");
    }

    /** The value as text (numbers and booleans converted), or null when absent or JSON null. */
    public String optString(final String name) {
        Object value = opt(name);
        return value == null || value == NULL ? null : value.toString();
    }

    public String optString(final String name, final String fallback) {
        String value = optString(name);
        return value == null ? fallback : value;
    }

    public JSONObject optJSONObject(final String name) {
        Object value = opt(name);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public JSONArray optJSONArray(final String name) {
        Object value = opt(name);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    @Override
    public String toString() {
        return toString(0);
    }

    public String toString(final int indentFactor) {
        StringBuilder out = new StringBuilder();
        write(out, indentFactor, 0);
        return out.toString();
    }

    void write(final StringBuilder out, final int indentFactor, final int indent) {
        out.append('{');
        boolean first = true;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (!first) {
                out.append(',');
            }
            first = false;
            JSONParser.newline(out, indentFactor, indent + indentFactor);
            out.append(JSONParser.quote(entry.getKey())).append(indentFactor > 0 ? ": " : ":");
            JSONParser.writeValue(out, entry.getValue(), indentFactor, indent + indentFactor);
        }
        if (!first) {
            JSONParser.newline(out, indentFactor, indent);
        }
        out.append('}');
    }
}
