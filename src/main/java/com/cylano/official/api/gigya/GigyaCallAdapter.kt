/*
 * Wraps Retrofit calls declared as Result<T> so that every outcome reaches the caller as a Result
 * instead of an exception. get accepts only Call<Result<X>> types, which is what Retrofit asks for
 * when a suspend method returns Result<X>, and wraps the real call in ExecutorCallbackCall. On
 * enqueue, the delegate's callback is moved onto the given executor, and mapToErrorInfo checks the
 * body. A known Gigya model whose mapped apiCode is 0 becomes a success, and any other code
 * becomes a failure holding a GigyaApiError. HTTP errors, cancellation and transport failures
 * become failures too, and all of them are delivered through onResponse.
 */
package com.cylano.official.api.gigya

import com.cylano.official.data.model.GigyaInitRegistration
import com.cylano.official.data.model.GigyaLogin
import com.cylano.official.data.model.GigyaRegister
import com.cylano.official.data.model.GigyaUpdateDetails
import com.cylano.official.util.extensions.ifNullOrBlank
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

class GigyaCallAdapter(private val executor: Executor) : CallAdapter.Factory() {

    override fun get(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory.
        if (getRawType(type) != Call::class.java || type !is ParameterizedType) {
            return null
        }

        val upperBound = getParameterUpperBound(0, type)

        // Types such as the plain GigyaGetJWTResponse of getJWTCoroutine fail this check and are
        // left to other adapters.
        if (upperBound !is ParameterizedType || upperBound.rawType != Result::class.java) {
            return null
        }

        return object : CallAdapter<Any, Call<Result<out Any>>> {
            /**
             * Strips the Result wrapper so the converter parses the body as the inner model, for
             * example GigyaLogin for Call<Result<GigyaLogin>>.
             */
            override fun responseType() = getParameterUpperBound(0, upperBound)

            override fun adapt(call: Call<Any>): Call<Result<out Any>> {
                return ExecutorCallbackCall(executor, call)
            }
        }
    }

    private class ExecutorCallbackCall<T>(
        val callbackExecutor: Executor,
        val delegate: Call<T>
    ) : Call<Result<T>> {

        /**
         * Every path calls callback.onResponse with Response.success, so a suspend caller always
         * receives a Result and the caller's onFailure is never reached.
         */
        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callbackExecutor.execute {
                        when {
                            // This is checked first, so a response that arrives after cancel is
                            // reported as IOException("Canceled") whatever its status.
                            delegate.isCanceled -> callback.onResponse(
                                this@ExecutorCallbackCall,
                                Response.success(Result.failure(IOException("Canceled")))
                            )
                            response.isSuccessful -> {
                                // For example, a GigyaLogin body mapped to a GigyaApiError with
                                // apiCode 0 becomes Result.success(body), while any other apiCode
                                // makes that GigyaApiError the failure.
                                val errorInfo = mapToErrorInfo(response.body())
                                val result = if (errorInfo != null) {
                                    if (errorInfo.apiCode == 0) {
                                        Result.success(response.body()!!)
                                    } else {
                                        Result.failure(errorInfo)
                                    }
                                } else {
                                    // Bodies that mapToErrorInfo does not recognise, such as
                                    // GigyaGetJWTResponse, pass through as success with no error
                                    // check and no log line, and a null body here throws on !!.
                                    callback.onResponse(
                                        this@ExecutorCallbackCall,
                                        Response.success(response.code(), Result.success(response.body()!!))
                                    )
                                    return@execute
                                }
                                Timber.tag("~!").d("GigyaCallAdapter response: ${response.body()}")

                                callback.onResponse(
                                    this@ExecutorCallbackCall,
                                    Response.success(response.code(), result)
                                )
                            }
                            else -> callback.onResponse(
                                this@ExecutorCallbackCall,
                                Response.success(Result.failure(HttpException(response)))
                            )
                        }
                    }
                }

                // Network and conversion failures are also delivered on the executor, as
                // Result.failure carrying the original throwable.
                override fun onFailure(call: Call<T>, throwable: Throwable) {
                    callbackExecutor.execute {
                        callback.onResponse(
                            this@ExecutorCallbackCall,
                            Response.success(Result.failure(throwable))
                        )
                    }
                }
            })
        }

        override fun isExecuted() = delegate.isExecuted

        override fun execute(): Response<Result<T>> {
            // The synchronous path skips mapToErrorInfo and wraps the body directly, so a Gigya
            // error code still yields success and a null body throws.
            return Response.success(Result.success(delegate.execute().body()!!))
        }

        override fun cancel() = delegate.cancel()

        override fun isCanceled() = delegate.isCanceled

        /**
         * The clone shares the executor but wraps a fresh delegate, since a Retrofit call can be
         * executed only once.
         */
        override fun clone() = ExecutorCallbackCall(callbackExecutor, delegate.clone())

        override fun request() = delegate.request()

        override fun timeout() = delegate.timeout()

        /**
         * For the four known models, builds a GigyaApiError from the body's errorCode and message,
         * and returns null for anything else, including a null body.
         */
        private fun mapToErrorInfo(response: Any?): GigyaApiError? {
            return when (response) {
                is GigyaRegister -> {
                    // Error code 206001 is reported with api code 0, so it is not treated as a failure
                    GigyaApiError(
                        if (response.errorCode != 206001) response.errorCode else 0,
                        response.validationErrors.firstOrNull()?.message.ifNullOrBlank(response.errorDetails)
                    )
                }
                is GigyaLogin -> {
                    // Login-shaped responses, which include logout and getAccountInfo, pass
                    // errorCode and errorDetails through unchanged.
                    GigyaApiError(
                        response.errorCode,
                        response.errorDetails
                    )
                }
                is GigyaInitRegistration -> {
                    GigyaApiError(
                        response.errorCode,
                        response.errorDetails
                    )
                }
                is GigyaUpdateDetails -> {
                    GigyaApiError(
                        response.errorCode,
                        response.errorDetails
                    )
                }
                else -> null
            }
        }
    }
}
