/*
 * When its broadcast arrives, enqueues NewContentWorker as a one-time unique WorkManager job that
 * runs only while a network connection is available.
 */
package com.cylano.official.menu.notifications.new_content_push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val constraintBuilder = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // REPLACE under this fixed name cancels any pending or running job from an earlier
        // broadcast, so repeated alarms leave at most one worker queued.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "NEW_CONTENT_WORKER_ID",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(
                NewContentWorker::class.java
            )
                .setConstraints(constraintBuilder)
                .build()
        )
    }
}
