package com.cylano.official.services;

import android.content.Intent;

import com.cylano.official.eventbusobjects.DataReceivedEvent;
import com.cylano.official.utils.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

/**
 * A {@link AbstractFeedIntentService} subclass that performs an asynchronous HTTP request
 * to receive the preview for a particular match, given an endpoint and a match ID.
 * Broadcasts the result wrapped inside of a {@link MatchPreviewReceivedEvent}.
 */
public class GetMatchPreviewIntentService extends AbstractFeedIntentService {
    public static final String ACTION_GET_MATCH_PREVIEW = "com.cylano.official.services.action.GET_MATCH_PREVIEW";

    public GetMatchPreviewIntentService() {
        super("GetMatchPreviewIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            String urlEndpoint = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointMatchPreview");
            String matchId = intent.getStringExtra("match_id");

            // If the endpoint preference is unset or the caller sent no "match_id" extra, no
            // request is made and no event is posted.
            if (urlEndpoint != null && matchId != null) {
                // Endpoint "feed/preview" and match ID "42" give "feed/preview/42".
                String matchPreviewUrlPoint = urlEndpoint + "/" + matchId;

                // Set before delegating, since the base class receives this same intent.
                intent.setAction(ACTION_GET_MATCH_PREVIEW);
                intent.putExtra("url", matchPreviewUrlPoint);

                super.onHandleIntent(intent);
            }
        }
    }

    @Override
    protected void onDataReceived(int responseCode, boolean fromCache, String responseBody) {
        // Subscribers see fromCache as the event's usingCache flag.
        EventBus.getDefault().post(new MatchPreviewReceivedEvent(responseCode, fromCache, responseBody));
    }

    /**
     * Contains data from the response of retrieving the match preview.
     */
    public static class MatchPreviewReceivedEvent extends DataReceivedEvent {

        public MatchPreviewReceivedEvent(int responseCode, boolean usingCache, String responseBody) {
            super(responseCode, usingCache, responseBody);
        }
    }
}
