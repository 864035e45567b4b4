/*
 * Singleton created through an empty injected constructor; its private companion holds two
 * deprecated key strings and a main-dispatcher coroutine scope bound to one shared parent job.
 */
package com.cylano.official.util

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@Singleton
class QuatatoManager @Inject constructor() {

    private companion object {
        @Deprecated("")
        const val USER_ID_KEY = "one_ck_reid"

        @Deprecated("")
        const val MEMBERSHIP_KEY = "one_ck_membership_no"

        private val parentJob = Job()
        /**
         * Because the job lives in the companion, cancelling it would cancel every coroutine
         * started in this scope across all instances.
         */
        private val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob)
    }
}
