/*
 * Stand-in for Urban Airship (urbanairship-sdk, not served by any registry here): keeps the
 * notification factory and the user's notifications switch.
 */
package com.urbanairship.push;

import com.urbanairship.push.notifications.NotificationFactory;

public class PushManager {
    private NotificationFactory notificationFactory;
    private boolean userNotificationsEnabled;

    public void setNotificationFactory(NotificationFactory factory) {
        notificationFactory = factory;
    }

    public NotificationFactory getNotificationFactory() {
        return notificationFactory;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }
}
