/*
 * Adapts Retrofit calls declared to return Call<Result<X>> so that every outcome reaches the
 * caller as a kotlin Result inside a successful Response, delivered on a supplied executor. The
 * factory's get checks the declared type and builds an ExecutorCallbackCall around Retrofit's own
 * call. That wrapper enqueues the real call and then moves to the executor. There it turns a
 * success, an HTTP error, a cancellation or a network failure into Result.success or
 * Result.failure. An error body is first converted with the same converter as a normal body, so a
 * known error model can become an ApiError.
 */
package com.cylano.official.api.zalvenia

import com.cylano.official.data.model.ConversationsData
import com.cylano.official.data.model.Data
import com.cylano.official.data.model.ReplyData
import com.cylano.official.data.model.ZalveNiaResponse

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

import kotlin.Result

import okhttp3.Request
import okhttp3.ResponseBody

import okio.Timeout

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

import timber.log.Timber

class ZalveNiaCallAdapter(
    private val executor: Executor
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null tells Retrofit that this factory does not handle the method, so other
        // factories are asked.
        if (CallAdapter.Factory.getRawType(returnType) != Call::class.java) {
            return null
        }
        // A raw Call with no type argument cannot say what its Result holds.
        if (returnType !is ParameterizedType) {
            return null
        }
        // For Call<Result<ZalveNiaResponse<Data>>>, this yields Result<ZalveNiaResponse<Data>>. A
        // Call<String> stops at the next check, because String is not parameterized.
        val responseType = CallAdapter.Factory.getParameterUpperBound(0, returnType)
        if (responseType !is ParameterizedType) {
            return null
        }
        // Only Result is matched, so a Call<List<X>> or any other generic type falls through to
        // null.
        return when (responseType.rawType) {
            Result::class.java -> object : CallAdapter<Any, Call<Result<*>>> {
                // This unwraps Result, so Retrofit parses the body as X, for example
                // ZalveNiaResponse<Data>, and never as Result itself.
                override fun responseType() = CallAdapter.Factory.getParameterUpperBound(
                    0,
                    responseType as ParameterizedType
                )

                // The converter for X is passed in so that error bodies can be parsed into the
                // same model as success bodies.
                @Suppress("UNCHECKED_CAST")
                override fun adapt(call: Call<Any>): Call<Result<*>> =
                    ExecutorCallbackCall(
                        executor, call, retrofit.responseBodyConverter<Any>(responseType(), annotations)
                    ) as Call<Result<*>>
            }
            else -> return null
        }
    }

    /**
     * A Retrofit Call that delivers its results on the callback executor
     */
    class ExecutorCallbackCall<T>(
        val callbackExecutor: Executor,
        val delegate: Call<T>,
        val errorConverter: Converter<ResponseBody, T>
    ) : Call<Result<T>> {

        /**
         * The caller's callback only ever has onResponse invoked, and failures travel inside the
         * Result.
         */
        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callbackExecutor.execute {
                        // Checked on the executor, so a cancel that happens after the network
                        // reply but before dispatch still reports a failure.
                        if (delegate.isCanceled) {
                            // Canceled
                            callback.onResponse(
                                this@ExecutorCallbackCall,
                                Response.success(Result.failure(IOException("Canceled")))
                            )
                            return@execute
                        }

                        // isSuccessful covers status codes 200 to 299.
                        if (response.isSuccessful) {
                            // Succeeded
                            callback.onResponse(
                                this@ExecutorCallbackCall,
                                Response.success(response.code(), Result.success(response.body()!!))
                            )
                        } else {
                            // HTTP received but failed: the error body is read as the call's
                            // response model, and one that cannot be read gives HttpException
                            val errorBody = response.errorBody()
                                ?.let { runCatching { errorConverter.convert(it) }.getOrNull() }
                            // The cast succeeds only when X is a ZalveNiaResponse. Any other
                            // model, or an unreadable body, falls back to HttpException carrying
                            // the raw response.
                            val error: Throwable =
                                mapToErrorInfo(errorBody as? ZalveNiaResponse<T>)
                                    ?: HttpException(response)
                            callback.onResponse(
                                this@ExecutorCallbackCall,
                                Response.success(Result.failure(error))
                            )
                            // The error is logged after the callback has been given it.
                            Timber.e(error)
                        }
                    }
                }

                // This handles transport problems such as I/O errors, and is logged on the calling
                // thread before the switch to the executor.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    // General fail
                    Timber.e(t)
                    callbackExecutor.execute {
                        callback.onResponse(
                            this@ExecutorCallbackCall,
                            Response.success(Result.failure(t))
                        )
                    }
                }
            })
        }

        override fun isExecuted() = delegate.isExecuted

        /**
         * This runs synchronously on the calling thread, bypasses the executor and wraps only the
         * success body.
         */
        override fun execute(): Response<Result<T>> = Response.success(Result.success(delegate.execute().body()!!))

        override fun cancel() = delegate.cancel()

        override fun isCanceled() = delegate.isCanceled

        /**
         * A Retrofit call runs only once, so the clone wraps a fresh delegate while sharing the
         * executor and converter.
         */
        override fun clone(): Call<Result<T>> = ExecutorCallbackCall(callbackExecutor, delegate.clone(), errorConverter)

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()

        /**
         * Maps the response to an ApiError if its data is of a known type
         */
        private fun mapToErrorInfo(response: ZalveNiaResponse<T>?): ApiError? =
            when (response?.data) {
                is Data,
                is ReplyData,
                is ConversationsData -> ApiError(
                    code = response.code,
                    message = response.message,
                    errors = response.errors
                )
                else -> null
            }
    }
}
