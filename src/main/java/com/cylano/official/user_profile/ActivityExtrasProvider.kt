/*
 * Supplies ViewModel creation extras for an activity on demand.
 */
package com.cylano.official.user_profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras, and the producer is called
        // afresh on every invoke.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
