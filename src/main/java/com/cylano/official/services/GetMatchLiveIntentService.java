package com.cylano.official.services;

import android.content.Intent;

import com.cylano.official.eventbusobjects.DataReceivedEvent;
import com.cylano.official.utils.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p/>
 * Reads live match data at the match live endpoint followed by "/" and the match id.
 * <p/>
 * code -1 represents an error while performing the request
 * other codes are http status codes
 */
public class GetMatchLiveIntentService extends AbstractFeedIntentService {
    public static final String ACTION_GET_MATCH_LIVE = "com.cylano.official.services.action.GET_MATCH_LIVE";

    /**
     * Set per intent and read back in onDataReceived. IntentService handles one intent at a time
     * on one thread, so it matches the request in flight.
     */
    private String paid;

    public GetMatchLiveIntentService() {
        super("GetMatchLiveIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            String url = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointMatchLive");
            // Stored even when the endpoint is missing and no request follows.
            paid = intent.getStringExtra(KEY_MATCH_ID);

            // Both the stored endpoint and the id are required; if either is missing, nothing is
            // requested and no event is posted.
            if (url != null && paid != null) {
                // Endpoint "base" with id "123" gives "base/123".
                url += "/" + paid;
                intent.setAction(ACTION_GET_MATCH_LIVE);
                intent.putExtra(KEY_URL, url);
                super.onHandleIntent(intent);
            }
        }
    }

    @Override
    protected void onDataReceived(int code, boolean cached, String body) {
        // Carries the id so subscribers can match the response to its match.
        EventBus.getDefault().post(new MatchLiveReceivedEvent(code, cached, body, paid));
    }

    public static class MatchLiveReceivedEvent extends DataReceivedEvent {

        public String paid;

        public MatchLiveReceivedEvent(int code, boolean cached, String body, String paid) {
            super(code, cached, body);
            this.paid = paid;
        }
    }
}
