/*
 * Wraps one finished blocking call. A status of -1 with no headers and no body marks a call that
 * got no answer.
 */
package com.quatato.connectivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A finished call: its status, headers and parsed body. */
public class GenericNetworkResponse<T> {
    private final int statusCode;
    private final Map<String, List<String>> headers;
    private final T dataBody;

    public GenericNetworkResponse(int statusCode, Map<String, List<String>> headers, T dataBody) {
        this.statusCode = statusCode;
        // A null header map becomes an empty map, so getHeaders never returns null.
        this.headers = headers == null ? Collections.emptyMap() : headers;
        this.dataBody = dataBody;
    }

    public boolean isSuccessful() {
        // Only 2xx statuses pass: 204 passes, while 304 and -1 do not.
        return statusCode >= 200 && statusCode < 300;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public T getDataBody() {
        return dataBody;
    }
}
