/*
 * Holds the settings of one HTTP request for the executor task. The constructor and setters are
 * package-private, so only code in this package, such as the builder, can create and fill it; the
 * getters are public.
 */
package com.cyterex.pingitclub.framework.http.request;

import java.util.HashMap;
import java.util.Map;

public class PingitClubHttpRequest {
    private String url;
    private String requestType;
    private String requestId;
    private String operationType;

    private String correlationId;
    private boolean isReachableCheck;
    private boolean emptyBodyRequired;
    /**
     * These maps are final. setHeaders and setBody merge into them with putAll instead of
     * replacing them, and the getters return the maps themselves, so callers see and can change
     * the stored entries.
     */
    private final Map<String,String> headers = new HashMap<>();
    private final Map<String,String> body = new HashMap<>();

    PingitClubHttpRequest(){

    }
    public String getUrl() {
        return url;
    }
    void setUrl(String url) {
        this.url = url;
    }
    public String getRequestType() {
        return requestType;
    }
    void setRequestType(String requestType) {
        this.requestType = requestType;
    }
    /**
     * Returns the operation type that the executor writes into the body's type field. It is
     * separate from getRequestType, which holds the HTTP method.
     */
    public String getType() {
        return operationType;
    }
    void setType(String operationType){
        this.operationType=operationType;
    }
    public String getRequestId() {
        return requestId;
    }
    void setRequestId(String requestId) {
        this.requestId = requestId;
    }
    public String getCorrelationId() {
        return correlationId;
    }
    void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }
    void setHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
    }
    void setBody(Map<String, String> body) {
        this.body.putAll(body);
    }
    public Map<String, String> getHeaders() {
        return headers;
    }
    public Map<String, String> getBody() {
        return body;
    }
    public boolean isReachableCheck() {
        return isReachableCheck;
    }
    void setReachableCheck(boolean reachableCheck) {
        isReachableCheck = reachableCheck;
    }

    public boolean isEmptyBodyRequired() {
        return emptyBodyRequired;
    }
    void setEmptyBodyRequired(boolean emptyBodyRequired) {
        this.emptyBodyRequired = emptyBodyRequired;
    }



}
