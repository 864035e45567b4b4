/*
 * Fetches the league table feed from the endpoint stored under the ARSFeedEndpointLeagueTable
 * preference and posts the outcome as a LeagueTableReceivedEvent on the default event bus. The
 * base class makes the HTTP call and calls back onDataReceived on the worker thread.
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
public class GetLeagueTableIntentService extends AbstractFeedIntentService {
    public static final String ACTION_GET_LEAGUE_TABLE = "com.cylano.official.services.action.GET_LEAGUE_TABLE";

    public GetLeagueTableIntentService() {
        super("GetLeagueTableIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointLeagueTable");
        // Without a stored endpoint nothing is fetched and subscribers get no event; an empty
        // string passes here and is then dropped by the base class.
        if (url != null) {
            intent.setAction(ACTION_GET_LEAGUE_TABLE);
            intent.putExtra(KEY_URL, url);
            super.onHandleIntent(intent);
        }
    }

    @Override
    protected void onDataReceived(int code, boolean cached, String body) {
        // Posted from the worker thread, with CODE_ERROR as the code if the request threw.
        EventBus.getDefault().post(new LeagueTableReceivedEvent(code, cached, body));
    }

    public static class LeagueTableReceivedEvent extends DataReceivedEvent {

        public LeagueTableReceivedEvent(int code, boolean cached, String body) {
            super(code, cached, body);
        }
    }
}
