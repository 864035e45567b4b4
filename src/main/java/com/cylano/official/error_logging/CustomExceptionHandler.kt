/*
 * Uncaught-exception handler that opens CrashActivity in a fresh task and passes it the
 * throwable's message. It then always hands the crash on to the handler it wraps.
 */
package com.cylano.official.error_logging

import android.content.Context
import android.content.Intent

import timber.log.Timber

class CustomExceptionHandler(
    private val applicationContext: Context,
    private val defaultHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            // A null message is sent as an empty string.
            launchCrashActivity(throwable.message ?: "")
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Runs even when launching the screen throws, so the wrapped handler's own crash
            // handling still takes place.
            defaultHandler.uncaughtException(thread, throwable)
        }
    }

    private fun launchCrashActivity(msg: String) {
        val i = Intent(applicationContext, CrashActivity::class.java)
        // NEW_TASK is needed to start an activity from a non-activity context. Combined with
        // CLEAR_TASK, it wipes the existing task, leaving CrashActivity as its only activity.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.putExtra(KEY_ERROR_MSG, msg)
        applicationContext.startActivity(i)
    }
}

const val KEY_ERROR_MSG = "KEY_ERROR_MSG"
