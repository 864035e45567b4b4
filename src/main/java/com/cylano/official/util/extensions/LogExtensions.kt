package com.cylano.official.util.extensions

import timber.log.Timber

/**
 * Debug log line tagged with the calling class's simple name (SsoDelegate logs its log-in and log-out
 * steps through it).
 */
fun Any.log(message: String) {
    Timber.tag(javaClass.simpleName).d(message)
}
