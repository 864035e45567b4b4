package com.cyterex.android.fergusoncontainer.utilities.json;

import java.util.ArrayList;
import java.util.List;

/** The container's JSON array; see {@link JSONObject} for the value types and opt/get rules. */
public class JSONArray {

    private final List<Object> list = new ArrayList<Object>();

    public JSONArray() {
    }

    public JSONArray(final String source) {
        JSONParser parser = new JSONParser(source);
        Object value = parser.nextValue();
        parser.end();
        if (!(value instanceof JSONArray)) {
            throw new JSONException("A JSONArray text must begin with '['");
        }
        list.addAll(((JSONArray) value).list);
    }

    public JSONArray put(final Object value) {
        list.add(value == null ? JSONObject.NULL : value);
        return this;
    }

    public int length() {
        return list.size();
    }

    public Object opt(final int index) {
        return index < 0 || index >= list.size() ? null : list.get(index);
    }

    public Object get(final int index) {
        Object value = opt(index);
        if (value == null) {
            throw new JSONException("JSONArray[" + index + "] not found.");
        }
        return value;
    }

    public JSONObject getJSONObject(final int index) {
        Object value = get(index);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw new JSONException("JSONArray[" + index + "] is not a JSONObject.");
    }

    public JSONObject optJSONObject(final int index) {
        Object value = opt(index);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public String optString(final int index) {
        Object value = opt(index);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(out, 0, 0);
        return out.toString();
    }

    void write(final StringBuilder out, final int indentFactor, final int indent) {
        out.append('[');
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                out.append(',');
            }
            JSONParser.newline(out, indentFactor, indent + indentFactor);
            JSONParser.writeValue(out, list.get(i), indentFactor, indent + indentFactor);
        }
        if (!list.isEmpty()) {
            JSONParser.newline(out, indentFactor, indent);
        }
        out.append(']');
    }
}
