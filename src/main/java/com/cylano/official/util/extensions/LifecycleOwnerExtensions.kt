package com.cylano.official.util.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Executes a block of code with a specified delay on the main thread.
 *
 * This extension function utilizes the [lifecycleScope] to launch a coroutine that will
 * delay execution of the provided code block by the specified number of milliseconds.
 * The code is executed only if the coroutine is still active after the delay, ensuring
 * that the execution is safe and avoids running outdated callbacks.
 *
 * @param milliSeconds The duration in milliseconds to wait before executing the code block.
 * @param codeToRun A suspending lambda function to be executed.
 * @return A [Job] representing the coroutine, which can be cancelled if needed.
 */
fun LifecycleOwner.delayOnMainThread(
    milliSeconds: Long,
    codeToRun: suspend () -> Unit
): Job {
    // Main.immediate skips re-posting when already on the main thread, and lifecycleScope cancels
    // the job once the owner is destroyed, so the block never runs after that.
    return lifecycleScope.launch(Dispatchers.Main.immediate) {
        // Cancelling the returned Job during the wait ends the coroutine here; a zero or negative
        // value does not wait.
        delay(milliSeconds)
        if (isActive) {
            codeToRun()
        }
    }
}

/**
 * Executes a block of code with a specified delay on the given coroutine dispatcher.
 *
 * This extension function utilizes [lifecycleScope] to launch a coroutine that will
 * delay execution of the provided code block by the specified number of milliseconds.
 * The code is executed only if the coroutine is still active after the delay, ensuring
 * that the execution is safe and avoids running outdated callbacks.
 *
 * @param milliSeconds The duration in milliseconds to wait before executing the code block.
 * @param dispatcher The [CoroutineDispatcher] on which the code will be executed.
 * @param codeToRun A lambda function to be executed.
 * @return A [Job] representing the coroutine, which can be cancelled if needed.
 */
fun LifecycleOwner.delayOnThread(
    milliSeconds: Long,
    dispatcher: CoroutineDispatcher,
    codeToRun: () -> Unit
): Job {
    // codeToRun cannot suspend, so it holds the dispatcher's thread until it returns; the job is
    // still cancelled with the owner's lifecycle.
    return lifecycleScope.launch(dispatcher) {
        delay(milliSeconds)
        if (isActive) {
            codeToRun()
        }
    }
}
