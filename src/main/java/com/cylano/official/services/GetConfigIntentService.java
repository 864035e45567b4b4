/*
 * Fetches the app configuration JSON from a fixed endpoint and posts the outcome as a
 * ConfigReceivedEvent on the default event bus. onHandleIntent overwrites the action and the
 * KEY_URL extra on the incoming intent before delegating to the base fetch.
 */
package com.cylano.official.services;

import android.content.Intent;

import com.cylano.official.eventbusobjects.DataReceivedEvent;

import de.greenrobot.event.EventBus;

/**
 * An {@link android.app.IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class GetConfigIntentService extends AbstractFeedIntentService {

    public static final String ACTION_GET_CONFIG = "com.cylano.official.services.action.GET_CONFIG";

    public GetConfigIntentService() {
        super("GetConfigIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            intent.setAction(ACTION_GET_CONFIG);
            // The URL is hard-coded here, while the other feed services in this package read
            // theirs from preferences.
            intent.putExtra(KEY_URL, "https://static.feeds.example/applications/FeedApp/stage/config.json");
            super.onHandleIntent(intent);
        }
    }

    @Override
    protected void onDataReceived(int code, boolean cached, String body) {
        // ConfigReceivedEvent is a non-static inner class, so each posted event holds a reference
        // to this service instance.
        EventBus.getDefault().post(new ConfigReceivedEvent(code, cached, body));
    }

    public class ConfigReceivedEvent extends DataReceivedEvent {

        public ConfigReceivedEvent(int code, boolean cached, String body) {
            super(code, cached, body);
        }
    }
}
