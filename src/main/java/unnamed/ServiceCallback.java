/*
 * Base for the HTTP callbacks of the container services, turning each failed gateway call into a
 * single listener.onFail call. An error response whose body holds an errors array with an object
 * first passes that entry's code and detail along with the original body. An error response
 * without one, and a connection error, go through fail, which builds a body of the same
 * {"errors":[...]} shape from a code/detail pair. Subclasses share the listener, read gateway
 * payloads through attributes and start further requests with send.
 */
package unnamed;

import android.util.Pair;

import com.cyterex.android.fergusoncontainer.apihttp.HTTPError;
import com.cyterex.android.fergusoncontainer.apihttp.httpcallback.JSONObjectCallback;
import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequest;
import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequestManager;
import com.cyterex.android.fergusoncontainer.apihttp.response.HTTPResponse;
import com.cyterex.android.fergusoncontainer.apihttp.response.callback.BaseCallbackResponse;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONArray;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

/**
 * A step of a container service: gateway errors ({"errors":[{code,title,detail}]}) and failures
 * to connect go to the service listener's onFail, always with an error body.
 */
abstract class ServiceCallback extends JSONObjectCallback {

    /**
     * Held by every subclass, which reports its own success to the same listener.
     */
    protected final ServiceListener<BaseCallbackResponse> listener;

    ServiceCallback(final ServiceListener<BaseCallbackResponse> listener) {
        this.listener = listener;
    }

    @Override
    protected void onErrorResponse(final HTTPResponse<JSONObject> response) {
        JSONObject body = response.getBody();
        // A null body, a missing errors array or no object at index 0 all leave first null and
        // fall back to INVALID_RESPONSE, so malformed error answers still reach onFail.
        JSONArray errors = body == null ? null : body.optJSONArray("errors");
        JSONObject first = errors == null ? null : errors.optJSONObject(0);
        if (first == null) {
            fail(ContainerErrors.INVALID_RESPONSE);
            return;
        }
        // Only the first error entry's code and detail are passed on, but the whole body goes with
        // them, so later entries stay readable.
        listener.onFail(first.optString("code"), first.optString("detail"), new BaseCallbackResponse(body));
    }

    @Override
    protected void onError(final HTTPError error) {
        // The HTTPError itself is not passed on; the listener sees only the fixed
        // connection-failure pair.
        fail(ContainerErrors.CONNECTION_FAILED);
    }

    protected void fail(final Pair<String, String> error) {
        JSONObject entry = new JSONObject();
        entry.put("code", error.first);
        // The title repeats the code because the pair carries only a code and a detail.
        entry.put("title", error.first);
        entry.put("detail", error.second);
        JSONObject body = new JSONObject();
        body.put("errors", new JSONArray().put(entry));
        listener.onFail(error.first, error.second, new BaseCallbackResponse(body));
    }

    /** data.attributes of a gateway answer, or null. */
    protected static JSONObject attributes(final HTTPResponse<JSONObject> response) {
        JSONObject data = response.getBody() == null ? null : response.getBody().optJSONObject("data");
        return data == null ? null : data.optJSONObject("attributes");
    }

    /** The request URL without its query. */
    protected String requestPath() {
        String url = getHTTPRequest().getURL();
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }

    protected static void send(final HTTPRequest.Builder builder) {
        HTTPRequestManager.getInstance().start(builder.build());
    }
}
