package com.quatato.connectivity.transport.retrofitv2;

import okhttp3.Interceptor;

/** The interceptors of the design-time client. */
public final class RequestInterceptorsFactory {

    private RequestInterceptorsFactory() {
    }

    /** Asks the server for JSON answers. */
    public static Interceptor getDesignTimeRequestInterceptor() {
        return chain -> chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
