/*
 * Extends the base response with the errors listed under the response's "errors" array. The
 * constructor keeps the raw JSON through the base class. For a non-null object it builds one
 * PingitClubHttpError per array element, in array order. A missing array leaves the list empty, so
 * getFirst returns null.
 */
package com.cyterex.pingitclub.framework.http.response;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONArray;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PingitClubHttpErrorResponse extends BasePingitClubHttpResponse {
    private final List<PingitClubHttpError> errorList = new ArrayList();

    public PingitClubHttpErrorResponse(JSONObject response) {
        super(response);

        if(response != null){
            setErrorDetails(response);
        }
    }

    private void setErrorDetails(JSONObject errorJson) {

        JSONArray errorJsonArray = errorJson.optJSONArray(JSON_ERRORS);
            if(errorJsonArray != null){
                int total = errorJsonArray.length();

                for(int errorCounter=0 ; errorCounter < total ; errorCounter++){
                    // An element that yields no object still adds an error, with all its fields
                    // null.
                    PingitClubHttpError error = new PingitClubHttpError(errorJsonArray.optJSONObject(errorCounter));
                    this.errorList.add(error);
                }
            }
    }

    public PingitClubHttpError getFirst() {
        return !errorList.isEmpty() ? errorList.get(0) : null;
    }

    private static final String JSON_ERRORS = "errors";
}
