/*
 * Builds the foreground notification for live audio playback. buildAudioControlNotification
 * assembles a media-style notification. Tapping it opens MainActivity, and removing it sends
 * SERVICE_ACTION_DELETE to LiveAudioService. Its single action comes from buildNotificationAction:
 * Stop while playing and Resume otherwise, each a PendingIntent that starts the service. On
 * Android 8 and later it first registers the channel through createNotificationChannel, because
 * the builder needs that channel ID.
 */
package com.cylano.official.live_audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap

import com.cylano.official.R
import com.cylano.official.main.MainActivity
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.notificationManagerCompat
import com.cylano.official.util.extensions.isAtLeastAndroid8

fun buildAudioControlNotification(context: Context, title: String, isPlaying: Boolean): Notification {
    val onClickIntent = Intent(context, MainActivity::class.java)
    val pendingClickIntent =
        PendingIntent.getActivity(context, 0, onClickIntent, PendingIntent.FLAG_IMMUTABLE)

    val deleteIntent = Intent(context, LiveAudioService::class.java)
    deleteIntent.action = SERVICE_ACTION_DELETE
    val pendingDeleteIntent = PendingIntent.getService(context, 0, deleteIntent, PendingIntent.FLAG_IMMUTABLE)

    // Channels only exist from Android 8, so older versions use the builder without a channel.
    val builder = if (isAtLeastAndroid8()) {
        val notificationChannelId = createNotificationChannel(context)
        NotificationCompat.Builder(context, notificationChannelId)
    } else {
        NotificationCompat.Builder(context)
    }

    val defaultTitle = context.resources.getString(R.string.live_audio_notification_title)
    val logo = AppCompatResources.getDrawable(context, R.drawable.arsenal_crest)
    val icon = IconCompat.createWithResource(context, R.drawable.ic_arsenal_crest)

    builder.setContentTitle(title)
    builder.setSmallIcon(icon)
    builder.setColor(context.getColorCompat(R.color.primaryBlue))
    builder.setColorized(true)
    builder.setWhen(0)
    builder.setCategory(NotificationCompat.CATEGORY_TRANSPORT)
    builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    if (logo != null) {
        builder.setLargeIcon(logo.toBitmap())
    }
    builder.setContentIntent(pendingClickIntent)
    // The subtitle only appears when a custom title was passed; with the default title it would
    // repeat the title line.
    if (title != defaultTitle) {
        builder.setContentText(defaultTitle)
    }
    // Compact view shows action index 0, which is the one Stop or Resume action added below.
    builder.setStyle(
        androidx.media.app.NotificationCompat.MediaStyle()
            .setShowActionsInCompactView(0)
    )
    builder.addAction(buildNotificationAction(context, isPlaying))
    builder.setOngoing(true)
    // Removing the notification sends SERVICE_ACTION_DELETE, which the service handles by stopping
    // playback and then stopping itself.
    builder.setDeleteIntent(pendingDeleteIntent)
    return builder.build()
}

/**
 * Registers the low-importance channel and returns its ID. Because the ID comes from a fixed
 * string resource, calling this on every build reuses the same channel rather than adding new
 * ones.
 */
fun createNotificationChannel(context: Context): String {
    val notificationChannelId = context.getString(R.string.audio_service_id)
    val notificationChannel = NotificationChannel(
        notificationChannelId,
        context.getString(R.string.audio_service_name),
        NotificationManager.IMPORTANCE_LOW
    )
    context.notificationManagerCompat
        .createNotificationChannel(notificationChannel)
    return notificationChannelId
}

fun buildNotificationAction(context: Context, isPlaying: Boolean): NotificationCompat.Action {
    // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras, and
    // FLAG_IMMUTABLE keeps receivers from altering it.
    val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    return if (isPlaying) {
        val notificationActionStopIntent = Intent(context, LiveAudioService::class.java)
        notificationActionStopIntent.action = SERVICE_ACTION_STOP
        val notificationActionStopPendingIntent =
            PendingIntent.getService(context, 10, notificationActionStopIntent, flags)
        NotificationCompat.Action.Builder(
            IconCompat.createWithResource(context, R.drawable.ic_stop_circle),
            STOP,
            notificationActionStopPendingIntent
        ).build()
    } else {
        val notificationActionResumeIntent = Intent(context, LiveAudioService::class.java)
        notificationActionResumeIntent.action = SERVICE_ACTION_RESUME
        val notificationActionResumePendingIntent =
            PendingIntent.getService(context, 11, notificationActionResumeIntent, flags)
        NotificationCompat.Action.Builder(
            IconCompat.createWithResource(context, R.drawable.ic_circle_play),
            RESUME,
            notificationActionResumePendingIntent
        ).build()
    }
}
