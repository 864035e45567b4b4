package com.cylano.official.services;

import android.content.Intent;

import com.cylano.official.eventbusobjects.DataReceivedEvent;
import com.cylano.official.utils.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p/>
 * Reads the gallery at the match gallery endpoint followed by "/" and the gallery id.
 */
public class GetMatchGalleryIntentService extends AbstractFeedIntentService {
    public static final String ACTION_GET_MATCH_GALLERY = "com.cylano.official.services.action.GET_MATCH_GALLERY";

    public GetMatchGalleryIntentService() {
        super("GetMatchGalleryIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            String url = SharedPreferencesUtils.getStringPref(this, "ARSFeedEndpointMatchGallery");
            // gallery id in match_id
            String galleryId = intent.getStringExtra(KEY_MATCH_ID);

            // Both the stored endpoint and the id are required; if either is missing, nothing is
            // requested and no event is posted.
            if (url != null && galleryId != null) {
                // Endpoint "base" with id "123" gives "base/123".
                url += "/" + galleryId;
                intent.setAction(ACTION_GET_MATCH_GALLERY);
                intent.putExtra(KEY_URL, url);
                super.onHandleIntent(intent);
            }
        }
    }

    @Override
    protected void onDataReceived(int code, boolean cached, String body) {
        // The event does not carry the gallery id, so subscribers cannot tell which gallery a
        // response belongs to.
        EventBus.getDefault().post(new MatchGalleryReceivedEvent(code, cached, body));
    }

    public static class MatchGalleryReceivedEvent extends DataReceivedEvent {

        public MatchGalleryReceivedEvent(int code, boolean cached, String body) {
            super(code, cached, body);
        }
    }
}
