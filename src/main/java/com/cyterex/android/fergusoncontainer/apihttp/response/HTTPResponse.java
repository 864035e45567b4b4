/*
 * Mutable holder for the result of an HTTP call: a status code, a body of caller-chosen type T, a
 * header map and the request that produced it. Fields start unset and are filled by setters.
 * Nothing here validates or copies what is stored.
 */
package com.cyterex.android.fergusoncontainer.apihttp.response;

import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequest;

import java.util.HashMap;
import java.util.Map;

public class HTTPResponse<T> {

    private static final String TAG = HTTPResponse.class.getSimpleName();
    /**
     * Stays 0 until setStatus is called, so 0 means no status was recorded.
     */
    private int status;
    private T body;
    /**
     * Starts as an empty map, so getHeaders returns null only after setHeaders(null).
     */
    private Map<String, String> headers = new HashMap<String, String>();
    private HTTPRequest httpRequest;

    /*******************************************************************
     *******************************CONSTRUCTORS************************
     *******************************************************************/

    public HTTPResponse() { }


    public static String getTag () {
        return TAG;
    }

    /*******************************************************************
     *****************************GETTERS/SETTERS***********************
     *******************************************************************/
    public int getStatus() {
        return this.status;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public T getBody() {
        return body;
    }

    public void setBody(final T body) {
        this.body = body;
    }

    /**
     * Returns the live map, not a copy, so puts on the result change this response's headers.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(final Map<String, String> headers) {
        this.headers = headers;
    }

    public HTTPRequest getHTTPRequest() {
        return httpRequest;
    }

    public void setHTTPRequest(final HTTPRequest httpRequest) {
        this.httpRequest = httpRequest;
    }
}
