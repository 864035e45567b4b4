/*
 * Receives push-channel events through the Urban Airship BaseIntentReceiver callbacks. Channel
 * registration, push arrival, background push, dismissal and notification opens are each logged
 * only while Config.DEBUG is true. The two open callbacks also return a flag to the library. A
 * plain notification open reports MainActivity.isResumed, while an open from a notification button
 * always reports false.
 */
package com.cylano.official;

import android.content.Context;
import android.util.Log;

import com.cylano.official.main.MainActivity;
import com.urbanairship.push.BaseIntentReceiver;
import com.urbanairship.push.PushMessage;

public class GCMIntentReceiver extends BaseIntentReceiver {

	private static final String TAG = "GCMIntentReceiver";

	@Override
	protected void onChannelRegistrationSucceeded(Context context, String channelId) {
		if (Config.DEBUG) {
			Log.i(TAG, "Channel registration updated. Channel Id:" + channelId + ".");
		}
	}

	@Override
	protected void onChannelRegistrationFailed(Context context) {
		if (Config.DEBUG) {
			Log.i(TAG, "Channel registration failed.");
		}
	}

	@Override
	protected void onPushReceived(Context context, PushMessage message, int notificationId) {
		if (Config.DEBUG) {
			Log.i(TAG, "Received push notification. Alert: " + message.getAlert() + ". Notification ID: " + notificationId);
		}
	}

	@Override
	protected void onBackgroundPushReceived(Context context, PushMessage message) {
		if (Config.DEBUG) {
			Log.i(TAG, "Received background push message: " + message);
		}
	}


	@Override
	protected boolean onNotificationOpened(Context context, PushMessage message, int notificationId) {
		if (Config.DEBUG) {
			Log.i(TAG, "User clicked notification. Alert: " + message.getAlert());
		}
		// The result follows MainActivity's resumed flag at the moment of the tap. Reports the
		// open as handled only while that flag is true; otherwise the library applies its default
		// handling.
		return MainActivity.isResumed;
	}

	@Override
	protected boolean onNotificationActionOpened(Context context, PushMessage message, int notificationId, String buttonId, boolean isForeground) {
		if (Config.DEBUG) {
			Log.i(TAG, "User clicked notification button. Button ID: " + buttonId + " Alert: " + message.getAlert());
		}

		// Always false, so button taps are never reported as handled here, whatever the button or
		// isForeground.
		return false;
	}

	@Override
	protected void onNotificationDismissed(Context context, PushMessage message, int notificationId) {
		if (Config.DEBUG) {
			Log.i(TAG, "Notification dismissed. Alert: " + message.getAlert() + ". Notification ID: " + notificationId);
		}
	}
}
