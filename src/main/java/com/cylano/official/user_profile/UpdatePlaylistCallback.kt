/*
 * Turns a Gigya API outcome into the result of a waiting coroutine. The response body is discarded
 * and only success is signalled. A GigyaError is mapped through GigyaException with the helper's
 * context and returned as Result.failure.
 */
package com.cylano.official.user_profile

import com.cylano.official.api.gigya.GigyaException
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpdatePlaylistCallback(
    private val continuation: CancellableContinuation<Result<Unit>>,
    private val helper: GigyaHelper
) : GigyaCallback<GigyaApiResponse>() {
    override fun onSuccess(obj: GigyaApiResponse) {
        if (continuation.isActive) {
            continuation.resume(Result.success(Unit))
        }
    }

    override fun onError(error: GigyaError) {
        // Resuming only while active avoids a second resume, which would throw, and skips a caller
        // that was already cancelled.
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
