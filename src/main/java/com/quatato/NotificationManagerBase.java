package com.quatato;

/**
 * Takes the in-app messages of interaction responses and shows them, one at a time.
 */
public abstract class NotificationManagerBase {

    /** The message on screen, if any. */
    volatile Notification ongoingNotification;

    abstract void addNotification(Notification notification);
}
