/*
 * Fetches the fixtures feed from the endpoint stored under the ARSFeedEndpointFixtures preference
 * and posts the outcome as a FixturesReceivedEvent on the default event bus. The base class makes
 * the HTTP call and calls back onDataReceived on the worker thread.
 */
package com.cylano.official.services;

import android.content.Intent;

import com.cylano.official.eventbusobjects.DataReceivedEvent;
import com.cylano.official.utils.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class GetFixturesIntentService extends AbstractFeedIntentService {
    public static final String ACTION_GET_FIXTURES = "com.cylano.official.services.action.GET_FIXTURES";


    public GetFixturesIntentService() {
        super("GetFixturesIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String url = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointFixtures");
            // A null endpoint means no request and no event; an empty one gets past this check but
            // is then ignored by the base class.
            if (url != null) {
                intent.setAction(ACTION_GET_FIXTURES);
                intent.putExtra(KEY_URL, url);
                super.onHandleIntent(intent);
            }
        }
    }

    @Override
    protected void onDataReceived(int code, boolean cached, String body) {
        // cached is true when the shared client answered from its disk cache without reaching the
        // network.
        EventBus.getDefault().post(new FixturesReceivedEvent(code, cached, body));
    }

    public static class FixturesReceivedEvent extends DataReceivedEvent {

        public FixturesReceivedEvent(int code, boolean cached, String body) {
            super(code, cached, body);
        }
    }
}
