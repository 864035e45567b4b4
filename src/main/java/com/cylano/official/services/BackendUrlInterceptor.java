package com.cylano.official.services;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Sends the feed clients' requests to the server named by the system property backend.url (for
 * example http://127.0.0.1:8080): http(s)://host/path becomes ${backend.url}/host/path. Unset,
 * requests go to their real hosts.
 */
public class BackendUrlInterceptor implements Interceptor {

    public static final String PROPERTY = "backend.url";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String backendUrl = System.getProperty(PROPERTY);
        String url = request.urlString();
        int schemeEnd = url.indexOf("://");
        if (backendUrl == null || backendUrl.trim().isEmpty() || schemeEnd < 0) {
            return chain.proceed(request);
        }
        backendUrl = backendUrl.trim();
        if (backendUrl.endsWith("/")) {
            backendUrl = backendUrl.substring(0, backendUrl.length() - 1);
        }
        if (url.startsWith(backendUrl + "/")) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(backendUrl + "/" + url.substring(schemeEnd + 3)).build());
    }
}
