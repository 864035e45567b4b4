/*
 * Suspends for debounceMs, passes text to textInput, then nulls the shared job holder; cancelling
 * during the delay skips both later steps.
 */
package com.cylano.official.util.extensions

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

private suspend fun deliverDebouncedText(
    debounceMs: Long,
    textInput: (String) -> Unit,
    text: String,
    debounceJob: Ref.ObjectRef<Job?>,
) {
    delay(debounceMs)
    textInput(text)
    debounceJob.element = null
}
