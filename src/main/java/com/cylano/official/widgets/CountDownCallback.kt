/*
 * Handles a tap on the countdown widget. It reads the fixture ID from the action parameters, logs
 * the click, then opens the match centre for that fixture.
 */
package com.cylano.official.widgets

import android.app.PendingIntent
import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.global.openMatchCenterFromWidget

class CountDownCallback : ActionCallback {
    @Throws(PendingIntent.CanceledException::class)
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        // When the action carries no value under this key, the callback returns early without
        // logging or navigating.
        val fixtureId = parameters[ActionParameters.Key<String>("FIXTURE_ID_KEY")] ?: return
        ArsenalAnalytics.trackClickOnWidget("app_widget_countdown")
        openMatchCenterFromWidget(context, fixtureId, true)
    }
}
