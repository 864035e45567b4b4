/*
 * Serves as a completion handler: because it takes a Throwable? argument, it can be passed
 * wherever a completion callback is expected. On each call it starts analytics work without
 * waiting for it, then resumes the suspended login caller.
 */
package com.cylano.official.user_profile

import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.data.model.GigyaAccountWithData
import com.solraren.android.Solraren
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

// Reports the login to analytics in the background and resumes the waiting caller with success.
internal class LoginCompletion(
    private val helper: GigyaHelper,
    private val continuation: CancellableContinuation<Result<Unit>>,
    private val gigyaAccountWithData: GigyaAccountWithData
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        // The launched job is not awaited, so the caller resumes before the events are sent. The
        // cause argument is ignored, and success is reported either way.
        helper.scope.launch {
            Solraren.send("logged in", gigyaAccountWithData.data?.membershipType.orEmpty())
            // firstOrNull takes only the first emitted user; if the flow ends without one, no
            // profile is tracked.
            helper.userRepository.user.firstOrNull()?.let {
                ArsenalAnalytics.trackUserProfile(it)
            }
        }
        // Resumes only if the caller is still waiting; a cancelled caller is left alone, and a
        // second resume would throw.
        if (continuation.isActive) {
            continuation.resume(Result.success(Unit))
        }
    }

}
