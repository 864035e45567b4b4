package com.quatato.android.infrastructure.activitylifecycle

import com.quatato.FullScreenNotificationScreen
import com.quatato.WebViewActivity
import com.quatato.adminscreens.AdminContainerActivity
import com.quatato.android.infrastructure.configuration.InvalidConfigurationAlertDialogActivity
import com.quatato.android.infrastructure.features.pokerchip.RequestDrawOverPermissionsActivity
import com.quatato.android.infrastructure.login.LoginActivity
import com.quatato.trackoption.TrackOptionActivity

/**
 * The SDK's own activities. Their lifecycle is not the app's, so it does not change which app
 * screen is in front.
 */
object QuatatoActivities {
    @JvmField
    val activities: Set<Class<*>> = setOf(
        AdminContainerActivity::class.java,
        FullScreenNotificationScreen::class.java,
        WebViewActivity::class.java,
        InvalidConfigurationAlertDialogActivity::class.java,
        RequestDrawOverPermissionsActivity::class.java,
        LoginActivity::class.java,
        TrackOptionActivity::class.java,
    )
}
