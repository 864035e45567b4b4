/*
 * Builds the JSON envelope that the passcode flows send as request bodies: create() fixes the
 * type, callers then set id and add fields, and toJson() assembles the nested objects.
 */
package unnamed;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A gateway request body: {"data":{"type":type,"id":id,"attributes":{fields}}}; the id is left
 * out when not set.
 */
public final class JsonRequestBody {

    public final String type;
    public String id;
    public final Map<String, String> fields = new LinkedHashMap<String, String>();

    private JsonRequestBody(final String type) {
        this.type = type;
    }

    public static JsonRequestBody create(final String type) {
        return new JsonRequestBody(type);
    }

    /**
     * Each call builds new objects, so changes to id or fields show up in the next call. Empty
     * fields give "attributes":{}, and a null id leaves the "id" key out.
     */
    public JSONObject toJson() {
        JSONObject attributes = new JSONObject();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            attributes.put(field.getKey(), field.getValue());
        }
        JSONObject data = new JSONObject();
        data.put("type", type);
        if (id != null) {
            data.put("id", id);
        }
        data.put("attributes", attributes);
        JSONObject body = new JSONObject();
        body.put("data", data);
        return body;
    }
}
