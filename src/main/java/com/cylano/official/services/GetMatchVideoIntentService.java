package com.cylano.official.services;

import android.content.Intent;

import com.cylano.official.eventbusobjects.DataReceivedEvent;
import com.cylano.official.utils.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

/**
 * A {@link AbstractFeedIntentService} subclass that performs an asynchronous HTTP request
 * to receive the video for a particular match, given an endpoint and a match ID.
 * Broadcasts the result wrapped inside of a {@link MatchVideoReceivedEvent}.
 */
public class GetMatchVideoIntentService extends AbstractFeedIntentService {
    public static final String ACTION_GET_MATCH_VIDEO = "com.cylano.official.services.action.GET_MATCH_VIDEO";

    public GetMatchVideoIntentService() {
        super("GetMatchVideoIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            String urlEndpoint = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointMatchVideo");
            String matchId = intent.getStringExtra("match_id");

            // Without the endpoint preference or a "match_id" extra, nothing is requested and no
            // event is posted.
            if (urlEndpoint != null && matchId != null) {
                // Endpoint "feed/video" and match ID "42" give "feed/video/42".
                String matchVideoUrlEndpoint = urlEndpoint + "/" + matchId;

                // Set on the caller's intent before delegating, since the base class is handed
                // this same intent.
                intent.setAction(ACTION_GET_MATCH_VIDEO);
                intent.putExtra("url", matchVideoUrlEndpoint);

                super.onHandleIntent(intent);
            }
        }
    }

    @Override
    protected void onDataReceived(int responseCode, boolean fromCache, String responseBody) {
        // Subscribers see fromCache as the event's usingCache flag.
        EventBus.getDefault().post(new MatchVideoReceivedEvent(responseCode, fromCache, responseBody));
    }

    /**
     * Contains data from the response of retrieving the match video.
     */
    public static class MatchVideoReceivedEvent extends DataReceivedEvent {

        public MatchVideoReceivedEvent(int responseCode, boolean usingCache, String responseBody) {
            super(responseCode, usingCache, responseBody);
        }
    }
}
