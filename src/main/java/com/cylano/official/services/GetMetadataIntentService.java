package com.cylano.official.services;

import android.content.Intent;

import com.cylano.official.eventbusobjects.DataReceivedEvent;
import com.cylano.official.utils.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

/**
 * A {@link AbstractFeedIntentService} subclass that performs an asynchronous HTTP request
 * to receive the metadata from the metadata endpoint.
 * Broadcasts the result wrapped inside of a {@link MetadataReceivedEvent}.
 */
public class GetMetadataIntentService extends AbstractFeedIntentService {
    public static final String ACTION_GET_METADATA = "com.cylano.official.services.action.GET_METADATA";

    public GetMetadataIntentService() {
        super("GetMetadataIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // No match ID is involved; the stored endpoint is used unchanged as the request URL.
        String urlEndpoint = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointMetadata");

        // If the endpoint preference is unset, nothing is requested and no event is posted.
        if (urlEndpoint != null) {
            // Set before delegating, since the base class is handed this same intent.
            intent.setAction(ACTION_GET_METADATA);
            intent.putExtra("url", urlEndpoint);

            super.onHandleIntent(intent);
        }
    }

    @Override
    protected void onDataReceived(int responseCode, boolean fromCache, String responseBody) {
        // Subscribers see fromCache as the event's usingCache flag.
        EventBus.getDefault().post(new MetadataReceivedEvent(responseCode, fromCache, responseBody));
    }

    /**
     * Contains data from the response of retrieving the metadata.
     */
    public static class MetadataReceivedEvent extends DataReceivedEvent {

        public MetadataReceivedEvent(int responseCode, boolean usingCache, String responseBody) {
            super(responseCode, usingCache, responseBody);
        }
    }
}
