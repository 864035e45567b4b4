/*
 * Small shared helpers that open the app's notification settings screen, run blocks that log and
 * swallow failures, build the package page URL with a login token, and append a query parameter to
 * a URL string.
 */
package com.cylano.official.util

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.cylano.official.user_profile.GigyaHelper

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import timber.log.Timber

/**
 * Adds FLAG_ACTIVITY_NEW_TASK so that a context which is not an Activity can still launch the
 * settings screen.
 */
fun openSystemNotificationSettings(context: Context) {
    Intent().apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    }.run {
        ContextCompat.startActivity(context, this, null)
    }
}

/**
 * Returns the block's value. On any Throwable it passes the error to onError, logs it and returns
 * null, so a block that returns null looks like a failure.
 */
fun <T> safeRun(onError: ((Throwable) -> Unit)? = null, block: () -> T): T? {
    return runCatching { block() }
        .onFailure { error ->
            onError?.invoke(error)
            Timber.e(error)
        }
        .getOrNull()
}

/**
 * Same contract as safeRun, for suspending blocks.
 */
suspend fun <T> safeRunSuspend(
    onError: ((Throwable) -> Unit)? = null,
    block: suspend () -> T
): T? {
    return runCatching { block() }
        .onFailure { error ->
            onError?.invoke(error)
            Timber.e(error)
        }
        .getOrNull()
}

// Falls back to an empty login token when the JWT can't be fetched
suspend fun getPpvPackagesUrl(gigaHelper: GigyaHelper): String {
    val jwtToken = gigaHelper.getjwt("data.adobeprefcenterguid, firstName, lastName, email").getOrNull()?.idToken
    val url = "https://www.club.example/ppv-packages?resume-login=${jwtToken ?: ""}" +
            "&utm_source=clubapp&utm_medium=package_page&utm_campaign=ppv"
    return url
}

fun String?.addParameterToUrl(name: String, value: String): String {
    var urlString = ""
    // Null, empty or whitespace-only input is logged and yields an empty string.
    if (this.isNullOrBlank()) {
        Timber.e(Throwable("UrlIsNullOrEmpty"))
        return urlString
    }

    val httpUrl = this.toHttpUrlOrNull()
    urlString = httpUrl?.newBuilder()?.addQueryParameter(name, value)?.build()?.toString() ?: urlString

    return urlString
}
