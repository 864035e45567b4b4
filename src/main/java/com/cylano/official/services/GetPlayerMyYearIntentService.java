package com.cylano.official.services;

import android.content.Intent;

import com.cylano.official.eventbusobjects.DataReceivedEvent;
import com.cylano.official.utils.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

/**
 * A {@link AbstractFeedIntentService} subclass that performs an asynchronous HTTP request
 * to receive the "MyYear" player stats, given an endpoint.
 * Broadcasts the result wrapped inside of a {@link PlayerMyYearReceivedEvent}.
 */
public class GetPlayerMyYearIntentService extends AbstractFeedIntentService {
    public static final String ACTION_GET_PLAYER_MYYEAR = "com.cylano.official.services.action.GET_PLAYER_MYYEAR";

    public GetPlayerMyYearIntentService() {
        super("GetPlayerMyYearIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            // No player or match ID is added; the stored endpoint is used unchanged as the request
            // URL.
            String urlEndpoint = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointPlayersMyYear");

            // If the endpoint preference is unset, nothing is requested and no event is posted.
            if (urlEndpoint != null) {
                // Set before delegating, since the base class is handed this same intent.
                intent.setAction(ACTION_GET_PLAYER_MYYEAR);
                intent.putExtra("url", urlEndpoint);

                super.onHandleIntent(intent);
            }
        }
    }

    @Override
    protected void onDataReceived(int responseCode, boolean fromCache, String responseBody) {
        // Subscribers see fromCache as the event's usingCache flag.
        EventBus.getDefault().post(new PlayerMyYearReceivedEvent(responseCode, fromCache, responseBody));
    }

    /**
     * Contains data from the response of retrieving the player MyYear stats.
     */
    public static class PlayerMyYearReceivedEvent extends DataReceivedEvent {

        public PlayerMyYearReceivedEvent(int responseCode, boolean usingCache, String responseBody) {
            super(responseCode, usingCache, responseBody);
        }
    }
}
