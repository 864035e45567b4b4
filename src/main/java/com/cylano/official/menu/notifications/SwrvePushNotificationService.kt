/*
 * Forwards Firebase push callbacks to the Swrve SDK: new tokens are registered with Swrve, and
 * each incoming message reaches Swrve's default push handler only if the stored notification
 * setting allows it. That setting is read in a coroutine, so message handling finishes after
 * onMessageReceived returns. Errors in both paths are logged, not thrown.
 */
package com.cylano.official.menu.notifications

import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.global.ArsenalApplication
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.swrve.sdk.SwrvePushServiceDefault
import com.swrve.sdk.SwrveSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class SwrvePushNotificationService : FirebaseMessagingService() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later messages, and the
     * Main dispatcher starts that work on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try {
            SwrveSDK.setRegistrationId(token)
        } catch (exception: Throwable) {
            Timber.e(exception)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // This cast sits outside any try, so an application class other than ArsenalApplication
        // throws here.
        val notificationsDataStoreManager: NotificationsDataStoreManager =
            (applicationContext as ArsenalApplication).notificationsDataStoreManager

        Timber.tag("~!").d("======== onMessageReceived: ${message.data}")

        // Only hand the push to Swrve when the user has notifications enabled
        scope.launch {
            try {
                // first() reads the current stored value once and then stops collecting.
                notificationsDataStoreManager.showNotifications.first().let {
                    // A null or false setting drops the push untracked.
                    if (it == true) {
                        ArsenalAnalytics.trackPushNotificationReceived()
                        SwrvePushServiceDefault.handle(this@SwrvePushNotificationService, message.data)
                    }
                }
            } catch (exception: Throwable) {
                Timber.e(exception)
            }
        }
    }
}
