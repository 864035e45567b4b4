package com.quatato;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Shows in-app messages on the activity in front, one at a time and in arrival order. The image
 * of a message is loaded off the main thread first; a message whose interaction leaves the screen
 * before it shows is dropped, and one on screen is dismissed.
 */
public class NotificationManager extends NotificationManagerBase
        implements AndroidNotificationBase.OnNotificationConsumed {

    private final ArrayDeque<Notification> pending = new ArrayDeque<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    synchronized void addNotification(Notification notification) {
        if (notification == null) {
            return;
        }
        pending.add(notification);
        if (ongoingNotification == null) {
            showNext();
        }
    }

    private synchronized void showNext() {
        final Notification next = pending.poll();
        ongoingNotification = next;
        if (next == null) {
            return;
        }
        new Thread(() -> {
            next.loadImage();
            mainHandler.post(() -> present(next));
        }, "quatato-notification").start();
    }

    private void present(Notification notification) {
        Activity activity = OneInternalProvider.getOnScreenActivity();
        if (notification.isCancelled() || activity == null || activity.isFinishing()
                || !(notification instanceof AndroidNotificationBase)) {
            finished(notification);
            return;
        }
        AndroidNotificationBase androidNotification = (AndroidNotificationBase) notification;
        androidNotification.setOnConsumedCallback(this);
        try {
            androidNotification.show(activity);
        } catch (RuntimeException e) {
            OneInternalProvider.getLogger().error(e, null);
            finished(notification);
        }
    }

    @Override
    public void onNotificationCompleted(AndroidNotificationBase notification) {
        finished(notification);
    }

    private synchronized void finished(Notification notification) {
        if (ongoingNotification == notification) {
            ongoingNotification = null;
            showNext();
        }
    }

    /** Drops the waiting messages of an interaction that left the screen and closes its own. */
    public synchronized void onInteractionRemoved(String interactionPath) {
        Iterator<Notification> iterator = pending.iterator();
        while (iterator.hasNext()) {
            Notification notification = iterator.next();
            if (notification.isDependentOnScreen() && interactionPath != null
                    && interactionPath.equals(notification.getContextInteraction())) {
                notification.cancel();
                iterator.remove();
            }
        }
        Notification current = ongoingNotification;
        if (current instanceof AndroidNotificationBase && current.isDependentOnScreen()
                && interactionPath != null && interactionPath.equals(current.getContextInteraction())) {
            mainHandler.post(((AndroidNotificationBase) current)::dismiss);
        }
    }
}
