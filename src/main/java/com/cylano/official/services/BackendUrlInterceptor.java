package com.cylano.official.services;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Sends the feed clients' requests to the server named by the system property backend.url (for
 * example http://127.0.0.1:8080): http(s)://host/path becomes ${backend.url}/host/path. Added to a
 * client only when the property is set, so by default requests go to their real hosts.
 */
public class BackendUrlInterceptor implements Interceptor {

    public static final String PROPERTY = "backend.url";

    private final String backendUrl;

    private BackendUrlInterceptor(String backendUrl) {
        this.backendUrl = backendUrl.endsWith("/") ? backendUrl.substring(0, backendUrl.length() - 1) : backendUrl;
    }

    /**
     * The interceptor for the backend.url property, or null when it is not set.
     */
    public static BackendUrlInterceptor fromSystemProperty() {
        String backendUrl = System.getProperty(PROPERTY);
        return backendUrl == null || backendUrl.trim().isEmpty() ? null : new BackendUrlInterceptor(backendUrl.trim());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.urlString();
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0 || url.startsWith(backendUrl)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(backendUrl + "/" + url.substring(schemeEnd + 3)).build());
    }
}
