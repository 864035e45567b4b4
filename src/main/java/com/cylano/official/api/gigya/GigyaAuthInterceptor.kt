package com.cylano.official.api.gigya

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class GigyaAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // The keys go in the POST form body, which the accounts API reads as it reads the query,
        // so they stay out of the URL that logs and proxies keep
        val credentials = FormBody.Builder()
            .add("apikey", "YOUR_GIGYA_API_KEY")
            .add("userkey", "YOUR_GIGYA_USER_KEY")
            .add("secret", "YOUR_GIGYA_SECRET")
            .build()

        return chain.proceed(
            originalRequest.newBuilder()
                .post(credentials)
                .build()
        )
    }
}
