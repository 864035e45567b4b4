// Stand-in for com.swrve.sdk.SwrvePushServiceDefault (Swrve push, not served by any registry here); not the
// real library. Shows a Swrve push as a notification: "text" is the message, "title" the title (else the app's
// name), "_sd" a deep link opened on tap (else the app), "_p" the push id (the notification id).
package com.swrve.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.Map;

public final class SwrvePushServiceDefault {
    static final String CHANNEL_ID = "swrve_default";

    private SwrvePushServiceDefault() {
    }

    /** Shows the push; false when the message is no Swrve push (no "text"). */
    public static boolean handle(Context context, Map<String, String> data) {
        if (data == null || data.get("text") == null || data.get("text").isEmpty()) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        String title = data.get("title");
        if (title == null || title.isEmpty()) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        Intent open;
        String deepLink = data.get("_sd");
        if (deepLink != null && !deepLink.isEmpty()) {
            open = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.getPackageName());
        } else {
            open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (open == null) {
                open = new Intent().setPackage(context.getPackageName());
            }
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = pushId(data);
        PendingIntent tap = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        Notification notification = builder
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(data.get("text"))
                .setStyle(new Notification.BigTextStyle().bigText(data.get("text")))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
        return true;
    }

    private static int pushId(Map<String, String> data) {
        String p = data.get("_p");
        if (p != null) {
            try {
                return Integer.parseInt(p.trim());
            } catch (NumberFormatException ignored) {
                return p.hashCode();
            }
        }
        return data.get("text").hashCode();
    }
}
