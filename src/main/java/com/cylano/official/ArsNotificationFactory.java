package com.cylano.official;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.NotificationFactory;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds the notification of an Urban Airship push: the app icon, the push title (or the app
 * name) and its alert as expandable text. A push without alert text shows nothing. Each push gets
 * a new id, so notifications do not replace each other.
 */
public class ArsNotificationFactory extends NotificationFactory {

    private static final AtomicInteger nextId = new AtomicInteger(1000);

    public ArsNotificationFactory(Context context) {
        super(context);
    }

    @Override
    public Notification createNotification(PushMessage message, int notificationId) {
        String alert = message.getAlert();
        if (alert == null || alert.isEmpty()) {
            return null;
        }
        Context context = getContext();
        String title = message.getTitle() != null ? message.getTitle() : context.getString(R.string.app_name);
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.arsenal_icon)
                .setContentTitle(title)
                .setContentText(alert)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
                .setAutoCancel(true)
                .build();
    }

    @Override
    public int getNextId(PushMessage pushMessage) {
        return nextId.getAndIncrement();
    }
}
