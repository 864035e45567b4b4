/*
 * Stand-in for Urban Airship (urbanairship-sdk, not served by any registry here): the broadcast
 * receiver base that hands channel and push broadcasts to the app's callbacks; an open the app
 * does not handle starts its launcher activity.
 */
package com.urbanairship.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseIntentReceiver extends BroadcastReceiver {
    public static final String ACTION_CHANNEL_UPDATED = "com.urbanairship.push.CHANNEL_UPDATED";
    public static final String ACTION_PUSH_RECEIVED = "com.urbanairship.push.RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "com.urbanairship.push.DISMISSED";
    public static final String EXTRA_CHANNEL_ID = "com.urbanairship.push.EXTRA_CHANNEL_ID";
    public static final String EXTRA_ERROR = "com.urbanairship.push.EXTRA_ERROR";
    public static final String EXTRA_PUSH_MESSAGE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";
    public static final String EXTRA_NOTIFICATION_ID = "com.urbanairship.push.NOTIFICATION_ID";
    public static final String EXTRA_BUTTON_ID = "com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID";
    public static final String EXTRA_FOREGROUND = "com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_FOREGROUND";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        PushMessage message = new PushMessage(intent.getBundleExtra(EXTRA_PUSH_MESSAGE));
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
        switch (action) {
            case ACTION_CHANNEL_UPDATED:
                if (intent.getBooleanExtra(EXTRA_ERROR, false)) {
                    onChannelRegistrationFailed(context);
                } else {
                    onChannelRegistrationSucceeded(context, intent.getStringExtra(EXTRA_CHANNEL_ID));
                }
                break;
            case ACTION_PUSH_RECEIVED:
                if (notificationId == -1) {
                    onBackgroundPushReceived(context, message);
                } else {
                    onPushReceived(context, message, notificationId);
                }
                break;
            case ACTION_NOTIFICATION_OPENED:
                String buttonId = intent.getStringExtra(EXTRA_BUTTON_ID);
                boolean handled;
                if (buttonId == null) {
                    handled = onNotificationOpened(context, message, notificationId);
                } else {
                    handled = onNotificationActionOpened(context, message, notificationId, buttonId,
                            intent.getBooleanExtra(EXTRA_FOREGROUND, true));
                }
                // An unhandled tap on a notification button never starts the launcher activity in
                // this stub. Urban Airship's receiver also starts the launcher activity when
                // onNotificationActionOpened returns false for a foreground button.
                if (!handled && buttonId == null) {
                    // Not handled by the app: open its launcher activity, as the library does.
                    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (launch != null) {
                        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(launch);
                    }
                }
                break;
            case ACTION_NOTIFICATION_DISMISSED:
                onNotificationDismissed(context, message, notificationId);
                break;
            default:
                break;
        }
    }

    protected abstract void onChannelRegistrationSucceeded(Context context, String channelId);

    protected abstract void onChannelRegistrationFailed(Context context);

    protected abstract void onPushReceived(Context context, PushMessage message, int notificationId);

    protected abstract void onBackgroundPushReceived(Context context, PushMessage message);

    protected abstract boolean onNotificationOpened(Context context, PushMessage message, int notificationId);

    protected abstract boolean onNotificationActionOpened(Context context, PushMessage message, int notificationId,
                                                          String buttonId, boolean isForeground);

    protected abstract void onNotificationDismissed(Context context, PushMessage message, int notificationId);
}
