/*
 * Unwraps a Retrofit Response inside a Single into its body, turning a missing body into an
 * ArsenalException error.
 */
package com.cylano.official.api

import com.cylano.official.api.gigya.ArsenalException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class ExceptionTransformers @Inject constructor() {

    /**
     * Only the body's presence is checked, and Retrofit leaves body() null on non-2xx responses,
     * so failed HTTP calls also end as code 900.
     */
    fun <T> wrapRetrofitExceptionSingle(): (Single<Response<T>>) -> Single<T> {
        return { upstream ->
            upstream.flatMap { t: Response<T> ->
                if (t.body() != null) {
                    Single.just(t.body())
                } else {
                    // An empty response body is reported as error code 900
                    Single.error(ArsenalException(900))
                }
            }
        }
    }
}
