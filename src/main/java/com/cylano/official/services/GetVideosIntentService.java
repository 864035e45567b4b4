/*
 * Fetches the videos feed from an endpoint kept in shared preferences and reports each response
 * two ways. onHandleIntent puts the stored endpoint into the "url" extra and passes the intent to
 * the base service. It keeps whatever action the caller set, unlike the sibling services.
 * onDataReceived posts a VideosReceivedEvent on the default EventBus and then sends a local
 * broadcast.
 */
package com.cylano.official.services;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.cylano.official.eventbusobjects.DataReceivedEvent;
import com.cylano.official.utils.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

/**
 * A {@link AbstractFeedIntentService} subclass that performs an asynchronous HTTP request
 * to receive the latest videos available, given an endpoint.
 * Broadcasts the result wrapped inside of a {@link VideosReceivedEvent}.
 */
@SuppressWarnings("WeakerAccess")
public class GetVideosIntentService extends AbstractFeedIntentService {
    /**
     * Callers may put one of these actions on the intent, and onHandleIntent leaves it unchanged.
     */
    public static final String ACTION_GET_VIDEOS = "com.cylano.official.services.action.GET_VIDEOS";
    public static final String ACTION_GET_VIDEOS_FEATURES = "com.cylano.official.services.action.GET_VIDEOS_FEATURES";
    public static final String ACTION_GET_VIDEOS_INTERVIEWS = "com.cylano.official.services.action.GET_VIDEOS_INTERVIEWS";
    public static final String ACTION_GET_VIDEOS_MATCH = "com.cylano.official.services.action.GET_VIDEOS_MATCH";
    
    /**
     * Action of the local broadcast sent after each response.
     */
    public static final String ACTION_VIDEOS_RECEIVED = "com.cylano.official.services.action.VIDEOS_RECEIVED";

    public GetVideosIntentService() {
        super("GetVideosIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String urlEndpoint = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointVideos");

        // When the preference is null, nothing is passed to the base class, so no request is made.
        if (urlEndpoint != null) {
            intent.putExtra("url", urlEndpoint);

            super.onHandleIntent(intent);
        }
    }

    @Override
    protected void onDataReceived(int responseCode, boolean fromCache, String responseBody) {
        EventBus.getDefault().post(new VideosReceivedEvent(responseCode, fromCache, responseBody));

        // The broadcast carries only "code" and "response". The fromCache flag reaches listeners
        // only through the EventBus event.
        Intent videosReceivedIntent = new Intent(ACTION_VIDEOS_RECEIVED);
        videosReceivedIntent.putExtra("code", responseCode);
        videosReceivedIntent.putExtra("response", responseBody);
        LocalBroadcastManager.getInstance(this).sendBroadcast(videosReceivedIntent);
    }

    /**
     * Contains data from the response of retrieving the videos.
     */
    public static class VideosReceivedEvent extends DataReceivedEvent {

        public VideosReceivedEvent(int responseCode, boolean usingCache, String responseBody) {
            super(responseCode, usingCache, responseBody);
        }
    }
}
