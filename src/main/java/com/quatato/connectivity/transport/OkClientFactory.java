/*
 * Lazily builds one shared runtime OkHttp client and records it in a static list. The client gets
 * the SDK's TLS setup on a builder with connect and read timeouts and two interceptors.
 * flushConnectionsPools walks that list to evict pooled connections.
 */
package com.quatato.connectivity.transport;

import com.quatato.android.infrastructure.network.okhttp.interceptors.SocketTimeoutInterceptor;
import com.quatato.android.infrastructure.security.OkHttpSecurity;
import com.quatato.connectivity.transport.retrofitv2.OneAddMetaInformationInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Makes the SDK's runtime HTTP client and keeps every client it made, so their idle connections
 * can be dropped when the network changes or a socket times out.
 */
public final class OkClientFactory {
    /**
     * Only getRuntimeClient adds to this list. Both methods lock the class, so the list and field
     * are never used by two threads at once.
     */
    private static final List<OkHttpClient> clients = new ArrayList<>();
    private static OkHttpClient runtimeClient;

    private OkClientFactory() {
    }

    public static synchronized OkHttpClient getRuntimeClient() {
        // The null check runs under the class lock, so the client is built once and every later
        // call gets the same instance.
        if (runtimeClient == null) {
            runtimeClient = OkHttpSecurity.configureTls(
                    new OkHttpClient.Builder()
                            .connectTimeout(ServiceConstants.TIMEOUT, ServiceConstants.TIME_UNIT)
                            .readTimeout(ServiceConstants.TIMEOUT, ServiceConstants.TIME_UNIT)
                            .addInterceptor(new OneAddMetaInformationInterceptor())
                            .addInterceptor(new SocketTimeoutInterceptor())
            ).build();
            clients.add(runtimeClient);
        }
        return runtimeClient;
    }

    public static synchronized void flushConnectionsPools() {
        for (OkHttpClient client : clients) {
            // evictAll closes only idle connections; requests in flight keep theirs.
            client.connectionPool().evictAll();
        }
    }
}
