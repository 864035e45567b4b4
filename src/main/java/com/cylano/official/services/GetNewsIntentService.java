package com.cylano.official.services;

import android.content.Intent;

import com.cylano.official.eventbusobjects.DataReceivedEvent;
import com.cylano.official.utils.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

/**
 * A {@link AbstractFeedIntentService} subclass that performs an asynchronous HTTP request
 * to receive the latest news available.
 * Broadcasts the result wrapped inside of a {@link NewsReceivedEvent}.
 */
public class GetNewsIntentService extends AbstractFeedIntentService {
    public static final String ACTION_GET_NEWS = "com.cylano.official.services.action.GET_NEWS";

    public GetNewsIntentService() {
        super("GetNewsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The stored endpoint is used unchanged as the request URL.
        String urlEndpoint = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointNews");

        // If the endpoint preference is unset, nothing is requested and no event is posted.
        if (urlEndpoint != null) {
            // Set before delegating, since the base class is handed this same intent.
            intent.setAction(ACTION_GET_NEWS);
            intent.putExtra("url", urlEndpoint);

            super.onHandleIntent(intent);
        }
    }

    @Override
    protected void onDataReceived(int responseCode, boolean fromCache, String responseBody) {
        // Subscribers see fromCache as the event's usingCache flag.
        EventBus.getDefault().post(new NewsReceivedEvent(responseCode, fromCache, responseBody));
    }

    /**
     * Contains data from the response of retrieving the news.
     */
    public static class NewsReceivedEvent extends DataReceivedEvent {

        public NewsReceivedEvent(int responseCode, boolean usingCache, String responseBody) {
            super(responseCode, usingCache, responseBody);
        }
    }
}
