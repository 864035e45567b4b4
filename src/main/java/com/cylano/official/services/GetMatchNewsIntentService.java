package com.cylano.official.services;

import android.content.Intent;

import com.cylano.official.eventbusobjects.DataReceivedEvent;
import com.cylano.official.utils.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

/**
 * A {@link AbstractFeedIntentService} subclass that performs an asynchronous HTTP request
 * to receive the news for a particular match, given an endpoint and a match ID.
 * Broadcasts the result wrapped inside of a {@link MatchNewsReceivedEvent}.
 */
public class GetMatchNewsIntentService extends AbstractFeedIntentService {
    public static final String ACTION_GET_MATCH_NEWS = "com.cylano.official.services.action.GET_MATCH_NEWS";

    public GetMatchNewsIntentService() {
        super("GetMatchNewsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            String urlEndpoint = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointMatchNews");
            String matchId = intent.getStringExtra("match_id");

            // Without the endpoint preference or a "match_id" extra, nothing is requested and no
            // event is posted.
            if (urlEndpoint != null && matchId != null) {
                // Endpoint "feed/news" and match ID "42" give "feed/news/42".
                String matchNewsUrlEndpoint = urlEndpoint + "/" + matchId;

                // Set on the caller's intent before delegating, since the base class is handed
                // this same intent.
                intent.setAction(ACTION_GET_MATCH_NEWS);
                intent.putExtra("url", matchNewsUrlEndpoint);

                super.onHandleIntent(intent);
            }
        }
    }

    @Override
    protected void onDataReceived(int responseCode, boolean fromCache, String responseBody) {
        // Subscribers see fromCache as the event's usingCache flag.
        EventBus.getDefault().post(new MatchNewsReceivedEvent(responseCode, fromCache, responseBody));
    }

    /**
     * Contains data from the response of retrieving the match news.
     */
    public static class MatchNewsReceivedEvent extends DataReceivedEvent {

        public MatchNewsReceivedEvent(int responseCode, boolean usingCache, String responseBody) {
            super(responseCode, usingCache, responseBody);
        }
    }
}
