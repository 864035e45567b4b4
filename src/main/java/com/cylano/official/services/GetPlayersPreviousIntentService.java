package com.cylano.official.services;

import android.content.Intent;

import com.cylano.official.eventbusobjects.DataReceivedEvent;
import com.cylano.official.utils.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

/**
 * A {@link AbstractFeedIntentService} subclass that performs an asynchronous HTTP request
 * to receive the list of previous players, given an endpoint.
 * Broadcasts the result wrapped inside of a {@link PlayersPreviousReceivedEvent}.
 */
public class GetPlayersPreviousIntentService extends AbstractFeedIntentService {
    public static final String ACTION_GET_PLAYERS_PREVIOUS = "com.cylano.official.services.action.GET_PLAYERS_PREVIOUS";

    public GetPlayersPreviousIntentService() {
        super("GetPlayersPreviousIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The stored endpoint is used unchanged as the request URL.
        String urlEndpoint = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointPlayersPrevious");

        // If the endpoint preference is unset, nothing is requested and no event is posted.
        if (urlEndpoint != null) {
            // Set on the caller's intent before delegating, since the base class is handed this
            // same intent.
            intent.setAction(ACTION_GET_PLAYERS_PREVIOUS);
            intent.putExtra("url", urlEndpoint);

            super.onHandleIntent(intent);
        }
    }

    @Override
    protected void onDataReceived(int responseCode, boolean fromCache, String responseBody) {
        // Subscribers see fromCache as the event's usingCache flag.
        EventBus.getDefault().post(new PlayersPreviousReceivedEvent(responseCode, fromCache, responseBody));
    }

    /**
     * Contains data from the response of retrieving the players previous data.
     */
    public static class PlayersPreviousReceivedEvent extends DataReceivedEvent {

        public PlayersPreviousReceivedEvent(int responseCode, boolean usingCache, String responseBody) {
            super(responseCode, usingCache, responseBody);
        }
    }
}
