/*
 * Holds the code, title and detail strings of one error entry, read from a JSON object under the
 * keys code, title and detail. With a null object all three fields stay null, and the getters then
 * return null.
 */
package com.cyterex.pingitclub.framework.http.response;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

public class PingitClubHttpError {
    private String errorCode;
    private String errorTitle;
    private String errorDetail;

    public PingitClubHttpError(JSONObject errorJson){
        if(errorJson != null) {
            errorCode  = errorJson.optString(JSON_ERROR_CODE);
            errorTitle = errorJson.optString(JSON_ERROR_TITLE);
            errorDetail = errorJson.optString(JSON_ERROR_DETAIL);
        }
    }

    private final static String JSON_ERROR_CODE   = "code";
    private final static String JSON_ERROR_TITLE  = "title";
    private final static String JSON_ERROR_DETAIL = "detail";

    public String getErrorCode() {
        return errorCode;
    }
    public String getErrorTitle() {
        return errorTitle;
    }
    public String getErrorDetail() {
        return errorDetail;
    }
}
