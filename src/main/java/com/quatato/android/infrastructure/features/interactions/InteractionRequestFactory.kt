/*
 * Builds a queued request that reports an app install to the touchpoint's one-appInstall endpoint,
 * carrying the device info and install time. Its callback first runs BaseCallback's own handling
 * and then dispatches a success action with the raw site key and host, or a failure action with
 * the error's exception. Any exception thrown while building, including a missing queue manager,
 * is logged and yields null instead of a queue item.
 */
@file:JvmName("InteractionRequestFactory")

package com.quatato.android.infrastructure.features.interactions

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.features.interactions.appinstall.AppInstallAction
import com.quatato.android.infrastructure.server.entitys.DeviceInfo
import com.quatato.android.infrastructure.server.requests.BaseRequest
import com.quatato.android.infrastructure.server.responses.BaseResponse
import com.quatato.connectivity.NetworkOperationError
import com.quatato.responsehandlers.BaseCallback
import com.quatato.utils.NetworkErrorHandler
import com.quatato.utils.QueueManager
import java.net.URI

fun appInstallQueueItem(rawSiteKey: String, touchpoint: URI, host: String, deviceInfo: DeviceInfo, appInstallTime: Long?): QueueManager.QueueItem? {
    return try {
        val request = BaseRequest("$touchpoint/one-appInstall")
        request.deviceInfo = deviceInfo
        // A null appInstallTime is stored as a null timestamp.
        request.timestamp = appInstallTime

        // The callback gets only the path, while the request holds the full touchpoint URL.
        val path = "/one-appInstall"
        // The !! throws when no queue manager is available, and the catch below turns that into a
        // logged null.
        val queueManager = OneInternalProvider.getQueueManager()!!
        val networkErrorHandler = NetworkErrorHandler()
        val callback = object : BaseCallback(path, queueManager, networkErrorHandler) {
            override fun successExtension(response: BaseResponse) {
                super.successExtension(response)

                val store = OneInternalProvider.getStateStore()
                val action = AppInstallAction.SendAppInstallSuccess(rawSiteKey, host)
                store.dispatch(action)
            }

            override fun failureExtension(error: NetworkOperationError?) {
                super.failureExtension(error)

                val store = OneInternalProvider.getStateStore()
                // The first argument is always null, and the exception is null when error itself
                // is null.
                val action = AppInstallAction.SendAppInstallFailure(null, error?.exception)
                store.dispatch(action)
            }
        }
        QueueManager.QueueItem(rawSiteKey, request, callback, 14)
    } catch (e: Exception) {
        OneInternalProvider.getLogger().error(e)
        null
    }
}
