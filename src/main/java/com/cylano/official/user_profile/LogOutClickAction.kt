/*
 * Logs the user out when invoked, inside the activity's lifecycle scope. The analytics event comes
 * first, then the view model log-out, and the activity finishes only after logOut returns.
 */
package com.cylano.official.user_profile

import androidx.lifecycle.lifecycleScope
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.global.GlobalState
import kotlinx.coroutines.launch

class LogOutClickAction(private val activity: UserProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            // The user type is reported as "Paid" or "Digital" according to
            // GlobalState.isPaidUser.
            ArsenalAnalytics.trackLoggedout(if (GlobalState.isPaidUser) "Paid" else "Digital")
            activity.viewModel.logOut()
            activity.finish()
        }
    }
}
