package com.cylano.official.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.cylano.official.data.repository.MinAppVersionRepository
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class VersionChecker @Inject constructor(private val minAppVersionRepo: MinAppVersionRepository) {

    companion object {
        const val UPDATE_REQUIRED = 0
        const val OK = 1
    }

    /**
     * The callback gets OK on a repository error or an unparsable version, so only a readable
     * minimum higher than the app's blocks the user.
     */
    fun init(context: Context, callback: (Int) -> Unit) {
        minAppVersionRepo.getMinAppVersion()
            .subscribeBy(
                onError = {
                    callback(OK)
                },
                onSuccess = { minAppVersion ->
                    // Versions are compared as numbers with the dots removed
                    val minimumVersionNumber = minAppVersion.android.replace(".", "").toIntOrNull()
                    val appVersionNumber = "10.0.5".replace(".", "").toIntOrNull()
                    if (minimumVersionNumber != null && appVersionNumber != null && minimumVersionNumber > appVersionNumber) {
                        // The dialog can't be dismissed, so Update is the only way out, and it
                        // reports UPDATE_REQUIRED.
                        AlertDialog.Builder(context)
                            .setMessage("To continue using the Example Club App, please download the latest version.")
                            .setPositiveButton("Update") { _, _ ->
                                callback(UPDATE_REQUIRED)
                            }
                            .setCancelable(false)
                            .create()
                            .show()
                    } else {
                        callback(OK)
                    }
                }
            )
    }
}
