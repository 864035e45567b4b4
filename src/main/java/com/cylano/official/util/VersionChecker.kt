/*
 * Checks whether the installed app is older than the minimum Android version that the repository
 * reports, and passes UPDATE_REQUIRED or OK to the callback.
 */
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

    fun init(context: Context, callback: (Int) -> Unit) {
        // A repository error counts as OK, so the user is not blocked when the minimum cannot be
        // fetched. An unreadable installed version is treated the same way.
        minAppVersionRepo.getMinAppVersion()
            .subscribeBy(
                onError = {
                    callback(OK)
                },
                onSuccess = { minAppVersion ->
                    // Versions are compared part by part as numbers
                    val appVersion: String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    val comparison = if (appVersion != null) compareVersions(minAppVersion.android, appVersion) else null
                    if (comparison != null && comparison > 0) {
                        // The dialog cannot be cancelled, so the only way out is the Update
                        // button, which reports UPDATE_REQUIRED.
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

    /**
     * Returns a positive number when a is newer than b, zero when they are equal, and null if any
     * part is not an integer. Missing parts count as 0, so "1.2" equals "1.2.0", and "2.10"
     * against "2.9" compares 10 with 9 and comes out positive.
     */
    private fun compareVersions(a: String, b: String): Int? {
        val aParts = a.split(".").map { it.toIntOrNull() ?: return null }
        val bParts = b.split(".").map { it.toIntOrNull() ?: return null }
        for (i in 0 until maxOf(aParts.size, bParts.size)) {
            val diff = aParts.getOrElse(i) { 0 }.compareTo(bParts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}
