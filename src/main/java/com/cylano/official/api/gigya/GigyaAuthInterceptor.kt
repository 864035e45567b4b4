package com.cylano.official.api.gigya

import okhttp3.Interceptor
import okhttp3.Response

class GigyaAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val newUrl = originalRequest.url.newBuilder()
            .addQueryParameter("apikey", "YOUR_GIGYA_API_KEY")
            .addQueryParameter("userkey", "YOUR_GIGYA_USER_KEY")
            .addQueryParameter("secret", "YOUR_GIGYA_SECRET")
            .build()

        return chain.proceed(
            originalRequest.newBuilder()
                .url(newUrl)
                .build()
        )
    }
}
