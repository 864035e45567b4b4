/*
 * Stamps every request that passes through with the SDK version header before passing it down the
 * chain.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.BuildConfig;
import com.quatato.connectivity.transport.ServiceConstants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the SDK's name and version to every request. */
public class OneAddMetaInformationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any earlier value of this name rather than adding a second one. The
        // value is always android/ followed by the build's version constant.
        Request request = chain.request().newBuilder()
                .header(ServiceConstants.HEADER_SDK_VERSION, "android/" + BuildConfig.ONE_SDK_VERSION)
                .build();
        return chain.proceed(request);
    }
}
