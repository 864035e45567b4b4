/*
 * Turns the callback-based release loading into a suspending call: the coroutine waits until the
 * loader reports success or failure, then resumes with the list or throws the exception.
 */
package com.quatato.android.infrastructure.features.preview

import com.quatato.NetworkOperationUICallback
import com.quatato.PreviewModeDataLoader
import com.quatato.android.infrastructure.server.entitys.ReleaseData
import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** The releases, waited for; a failure is thrown. */
suspend fun PreviewModeDataLoader.loadPreviewReleases(): List<ReleaseData> =
    suspendCancellableCoroutine { continuation ->
        loadPreviewReleasesData(object : NetworkOperationUICallback<GetAllReleasesResponse> {
            override fun onSuccess(result: GetAllReleasesResponse?) {
                // A null response or null data gives an empty list. The isActive check drops a
                // callback that arrives after cancellation or a second time.
                if (continuation.isActive) continuation.resume(result?.data?.toList() ?: emptyList())
            }

            override fun onFailure(errorType: Int, errorMessage: String?) {
                if (continuation.isActive) {
                    // For example, errorType 3 with message "timeout" throws "Loading releases
                    // failed (3): timeout".
                    continuation.resumeWithException(IllegalStateException("Loading releases failed ($errorType): $errorMessage"))
                }
            }
        })
    }
