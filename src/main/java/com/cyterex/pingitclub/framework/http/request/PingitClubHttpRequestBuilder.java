/*
 * Collects request settings through setters and turns them into a PingitClubHttpRequest in build.
 * build first rejects a null or empty URL, then forces GET for reachability checks, then rejects a
 * missing method. A reachability check therefore needs no method of its own. Each call to build
 * copies the current headers and body into a new request and gives it a fresh correlation ID.
 */
package com.cyterex.pingitclub.framework.http.request;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PingitClubHttpRequestBuilder {
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> body = new HashMap<>();
    private String url;
    private String httpMethod;
    private String id;
    private boolean isReachableCheck;
    private boolean addEmptyBody;
    private String type ;

    public PingitClubHttpRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained and must be called as its
     * own statement.
     */
    public void setHttpMethod(String method) {
        this.httpMethod = method;
    }

    public PingitClubHttpRequestBuilder addHeader(String name, String value) {
        // A null name or value is dropped without error, and a repeated name replaces the earlier
        // value.
        if (name != null && value != null) {
            headers.put(name, value);
        }
        return this;
    }

    public PingitClubHttpRequestBuilder addToBody(String name, String value) {
        if (name != null && value != null) {
            body.put(name, value);
        }
        return this;
    }

    public PingitClubHttpRequestBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public PingitClubHttpRequestBuilder setType(String type){
        this.type=type;
        return this;
    }
    public PingitClubHttpRequestBuilder setIsReachableCheck(boolean isCheck) {
        this.isReachableCheck = isCheck;
        return this;
    }

    public PingitClubHttpRequestBuilder setEmptyBodyRequired(boolean addEmptyBody) {
        this.addEmptyBody = addEmptyBody;
        return this;
    }

    public PingitClubHttpRequest build() {
        final PingitClubHttpRequest request = new PingitClubHttpRequest();
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("Cannot create request with invalid URL");
        }
        if (isReachableCheck) {
            // Overwrites any method set earlier with setHttpMethod.
            httpMethod = "GET";
        }
        if (httpMethod == null || httpMethod.isEmpty()) {
            throw new IllegalArgumentException("Cannot create request with no type");
        }
        request.setUrl(url);
        request.setRequestType(httpMethod);
        request.setReachableCheck(isReachableCheck);
        request.setCorrelationId(generateCorrelationId());
        // putAll copies the entries into the request's own maps, so later builder changes do not
        // reach a request that is already built.
        request.setHeaders(headers);
        request.setBody(body);
        request.setType(type);
        request.setRequestId(id);
        request.setEmptyBodyRequired(addEmptyBody);
        return request;
    }

    private String generateCorrelationId() {
        // A new random UUID on every call, so two builds from one builder get different IDs.
        return UUID.randomUUID().toString();
    }
}
