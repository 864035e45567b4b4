/*
 * Builds NewContentWorker instances for WorkManager and hands them the repositories and data store
 * manager this factory received through injection. Any other worker class name gets null, which
 * leaves creation of that worker to WorkManager's default handling.
 */
package com.cylano.official.menu.notifications.new_content_push

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.data.repository.NewsRepository
import com.cylano.official.data.repository.VideoRepository

import javax.inject.Inject

class NewContentWorkerFactory @Inject constructor(
    private val newsRepository: NewsRepository,
    private val videoRepository: VideoRepository,
    private val notificationsDataStoreManager: NotificationsDataStoreManager
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {
            // Only an exact match on the fully qualified class name is handled here.
            NewContentWorker::class.java.name ->
                Class.forName(workerClassName)
                    .asSubclass(NewContentWorker::class.java)
                    .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(appContext, workerParameters)
                    .apply {
                        // Sets the worker's lateinit fields before the worker is returned, so they
                        // are in place by the time doWork runs.
                        newsRepository = this@NewContentWorkerFactory.newsRepository
                        videoRepository = this@NewContentWorkerFactory.videoRepository
                        dataStoreManager = this@NewContentWorkerFactory.notificationsDataStoreManager
                    }
            else -> null
        }
    }
}
