/*
 * Plays the video picked through a sticky VideoClickEvent in an Ooyala player, and shows its title
 * only while the player controls are showing. onViewCreated builds the player, starts playback and
 * seeks to a position kept in the activity's preferences. onPause writes the playhead back and
 * suspends, and onResume resumes a suspended player. While in front it stops and hides the audio
 * player and frees orientation; on pause it locks portrait and shows the audio player again. A
 * handler loop polls the controls every 500 ms until onDestroyView removes it.
 */
package com.cylano.official.fragments;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylano.official.R;
import com.cylano.official.eventbusobjects.AudioPlayerErrorEvent;
import com.cylano.official.eventbusobjects.AudioPlayerStopEvent;
import com.cylano.official.eventbusobjects.HideAudioPlayerEvent;
import com.cylano.official.eventbusobjects.ShowAudioPlayerEvent;
import com.cylano.official.eventbusobjects.ShowMessageEvent;
import com.cylano.official.eventbusobjects.VideoClickEvent;
import com.cylano.official.objects.Video;
import com.cylano.official.utils.XOREncryption;
import com.cylano.official.widgets.TypefacedTextView;
import com.ooyala.android.OoyalaPlayer;
import com.ooyala.android.OoyalaPlayerLayout;
import com.ooyala.android.PlayerDomain;
import com.ooyala.android.ui.OoyalaPlayerControls;
import com.ooyala.android.ui.OoyalaPlayerLayoutController;

import de.greenrobot.event.EventBus;

public class VideoPlayerFragment extends Fragment {
    public static final String KEY_TITLE = "title";
    public static final String KEY_EMBED = "embed";
    private static final String SCRUB_TIME_KEY = "scrubTime";

    private TypefacedTextView title;
    private OoyalaPlayer player;
    private OoyalaPlayerControls ooyalaPlayerControls;
    private boolean isTitleShown = false;

    // UI updating
    private final Handler handler = new Handler();
    /**
     * Polls rather than listens: each run syncs the title with the controls and reposts itself 500
     * ms later, so the loop keeps going until onDestroyView removes the callback.
     */
    private final Runnable updateUI = new Runnable() {
        @Override
        public void run() {
            checkControlsVisibility();
            handler.postDelayed(updateUI, 500);
        }
    };

    private static final String PCODE = "YOUR_OOYALA_PCODE";
    private static final String DOMAIN = "http://www.ooyala.com";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title = (TypefacedTextView) getView().findViewById(R.id.title);

        // The video comes from the last sticky VideoClickEvent rather than fragment arguments, so
        // that event must be posted sticky before this view is built.
        VideoClickEvent event = EventBus.getDefault().getStickyEvent(VideoClickEvent.class);
        Video item = event.item;
        if (item != null) {
            title.setText(item.title);

            String embed = XOREncryption.decodeString(item.embedCode);
            OoyalaPlayerLayout playerLayout = (OoyalaPlayerLayout) getView().findViewById(R.id.ooyalaPlayer);
            OoyalaPlayerLayoutController playerLayoutController = new OoyalaPlayerLayoutController(playerLayout,
                    PCODE, new PlayerDomain(DOMAIN));
            ooyalaPlayerControls = playerLayoutController.getControls();
            // The polling loop starts only after ooyalaPlayerControls is assigned, because
            // checkControlsVisibility dereferences it on every run.
            handler.post(updateUI);

            player = playerLayoutController.getPlayer();

            // When the embed code is refused, player is cleared so onResume and onPause skip all
            // playback handling for this view.
            if (player.setEmbedCode(embed)) {
                player.play();
                // Playback seeks to the position onPause kept for this video in the activity's
                // private preferences, or 0 when none is stored.
                int scrubTime = getActivity().getPreferences(Activity.MODE_PRIVATE).getInt(SCRUB_TIME_KEY + embed, 0);
                player.seek(scrubTime);
            } else {
                EventBus.getDefault().post(new ShowMessageEvent(R.string.error_playing_video));
                player = null;
            }
        }
        else {
            EventBus.getDefault().post(new ShowMessageEvent(R.string.error_playing_video));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the screen rotate while video is in front; onPause locks it back to portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // Only a player that onPause suspended is resumed; any other state is left as it is.
        if (player != null && player.getState() == OoyalaPlayer.State.SUSPENDED) {
            player.resume();
        }

        EventBus.getDefault().post(new AudioPlayerStopEvent());
        // A sticky error event carrying null replaces any earlier sticky error, so later
        // subscribers see no pending audio error.
        EventBus.getDefault().postSticky(new AudioPlayerErrorEvent(null));
        EventBus.getDefault().post(new HideAudioPlayerEvent());
    }

    @Override
    public void onPause() {
        super.onPause();

        if (player != null) {
            // The position is keyed by embed code, e.g. embed code abc is stored under
            // scrubTimeabc, so each video keeps its own resume point; apply writes asynchronously.
            getActivity().getPreferences(Activity.MODE_PRIVATE).edit()
                    .putInt(SCRUB_TIME_KEY + player.getEmbedCode(), player.getPlayheadTime()).apply();
            if (player.isPlaying()) {
                player.suspend();
            }
        }

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        EventBus.getDefault().post(new ShowAudioPlayerEvent());
    }

    @Override
    public void onDestroyView() {
        // Removing the callback before the view goes stops the loop from touching a detached
        // title.
        handler.removeCallbacks(updateUI);
        super.onDestroyView();
    }

    private void checkControlsVisibility() {
        if (ooyalaPlayerControls.isShowing()) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
    }
}
