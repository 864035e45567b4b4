/*
 * Deletes the user through the view model and reacts to the returned Result: on success it tracks
 * the event, shows a toast and closes the screen, and on failure it shows an error snackbar.
 */
package com.cylano.official.user_profile

import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.util.extensions.toast

internal suspend fun UserProfileActivity.confirmDeleteAccount() {
    viewModel.deleteUser().apply {
        if (isSuccess) {
            ArsenalAnalytics.trackProfile("Delete")
            toast(R.string.profile_delete_account_success)
            finish()
        }
        // A Result is either success or failure, so only one of these two branches runs.
        if (exceptionOrNull() != null) showSnack(
            R.string.profile_delete_account_failed,
            R.drawable.ic_error,
            R.color.primaryRed,
            binding.deleteAccountButton.root
        )
    }
}
