/*
 * All three senders go through getTracker, which reuses the APP_TRACKER kept by ArsenalApp when
 * the application context is one, and otherwise builds a tracker from the app_tracker XML
 * configuration. A screen view first sets the name on the tracker and then sends an empty
 * screen-view hit. An event hit carries category, action, label and an optional value.
 */
package com.cylano.official.utils;

import android.content.Context;

import com.cylano.official.ArsenalApp;
import com.cylano.official.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends screen views and events to the app's Google Analytics tracker.
 */
public class GAUtils {

    private static Tracker getTracker(Context context) {
        Context application = context.getApplicationContext();
        if (application instanceof ArsenalApp) {
            return ((ArsenalApp) application).getTracker(ArsenalApp.TrackerName.APP_TRACKER);
        }
        // The same tracker ArsenalApp builds for APP_TRACKER.
        return GoogleAnalytics.getInstance(context).newTracker(R.xml.app_tracker);
    }

    public static void sendScreenViewed(Context context, String screenName) {
        Tracker tracker = getTracker(context);
        // The name is kept on the tracker, so later hits sent through it also carry this screen
        // name.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendEvent(Context context, String category, String action, String label) {
        getTracker(context).send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    public static void sendEvent(Context context, String category, String action, String label, Long value) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label);
        // A null value leaves the field out of the hit; for example, 3L sends an event value of 3.
        if (value != null) {
            builder.setValue(value);
        }
        getTracker(context).send(builder.build());
    }
}
