/*
 * Bridges a Gigya call that returns a plain GigyaApiResponse to a suspended coroutine. Success
 * resumes with Result.success(Unit). A GigyaError is turned into a Throwable by GigyaException
 * using the helper's context and handed back as Result.failure, so the caller gets the failure as
 * a value rather than an exception.
 */
package com.cylano.official.user_profile

import com.cylano.official.api.gigya.GigyaException
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpdateEmailCallback(
    private val continuation: CancellableContinuation<Result<Unit>>,
    private val helper: GigyaHelper
) : GigyaCallback<GigyaApiResponse>() {
    override fun onSuccess(obj: GigyaApiResponse) {
        if (continuation.isActive) {
            continuation.resume(Result.success(Unit))
        }
    }

    override fun onError(error: GigyaError) {
        if (continuation.isActive) {
            continuation.resume(
                Result.failure(
                    GigyaException.getThrowableFromGigyaError(
                        helper.context,
                        error
                    )
                )
            )
        }
    }
}
