package com.cylano.official.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.cylano.official.Config;
import com.cylano.official.main.MainActivity;
import com.cylano.official.R;
import com.cylano.official.eventbusobjects.AudioPlayerErrorEvent;
import com.cylano.official.eventbusobjects.AudioPlayerStopEvent;
import com.cylano.official.eventbusobjects.NetworkDisconnectedEvent;
import com.cylano.official.utils.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Started service that streams the URL passed under KEY_STREAM_URL in the foreground. It stops on
 * AudioPlayerStopEvent or NetworkDisconnectedEvent, and reports errors and stops as sticky
 * AudioPlayerErrorEvent.
 */
public class AudioPlayerService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener {

    static final String TAG = "AudioPlayerService";
    public static final float DUCK_VOLUME = 0.1f;
    public static final String KEY_STREAM_URL = "stream_url";
    private MediaPlayer mediaPlayer = null;
    private WifiManager.WifiLock wifiLock;
    private final int NOTIFICATION_ID = 1;
    private Notification notification = null;


    private AudioManager audioManager;

    private NotificationManager notificationManager = null;

    enum State {
        Stopped, Preparing, Playing
    }

    private State state = State.Stopped;

    /**
     * Cleared by a stop request so that a prepare finishing later releases resources instead of
     * starting playback.
     */
    boolean startPlayingAfterPrepare = true;

    private String url;

    enum AudioFocus {
        NoFocusNoDuck,    // we don't have audio focus, and can't duck
        NoFocusCanDuck,   // we don't have focus, but can play at a low volume
        // ("ducking")
        Focused       // we have full audio focus
    }

    private AudioFocus audioFocus = AudioFocus.NoFocusNoDuck;

    public AudioPlayerService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        if (Config.DEBUG) Log.i(TAG, "Creating AudioPlayerService");

        // WIFI_MODE_FULL keeps the Wi-Fi radio active while streaming. The lock is taken in
        // playStream and released in relaxResources.
        wifiLock = ((WifiManager) getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL,
                "arsenalwifilock");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Needed for the onEvent methods to receive events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while preparing or playing is ignored, including any new URL it carries.
        if (mediaPlayer != null && (state == State.Preparing || state == State.Playing)) return START_NOT_STICKY;

        if (intent != null && intent.hasExtra(KEY_STREAM_URL)) {
            url = intent.getStringExtra(KEY_STREAM_URL);
            processPlayRequest();
        }

        // Not restarted by the system after being killed.
        return START_NOT_STICKY;
    }

    public void onEvent(AudioPlayerStopEvent stopEvent) {
        processStopRequest();
    }

    public void onEvent(NetworkDisconnectedEvent disconnectedEvent) {
        processStopRequest();
        // Sticky, so a screen that registers later still sees that playback ended.
        EventBus.getDefault().postSticky(new AudioPlayerErrorEvent(null));
    }

    public void processPlayRequest() {
        EventBus.getDefault().removeStickyEvent(new AudioPlayerErrorEvent(null));
        if (NetworkUtils.isConnected(this)) {
            // False keeps an existing player as is; playStream resets it.
            createMediaPlayerIfNeeded(false);
            startPlayingAfterPrepare = true;
            tryToGetAudioFocus();
            playStream();
        } else {

            EventBus.getDefault().postSticky(
                    new AudioPlayerErrorEvent(getString(R.string.no_internet)));
        }
    }

    void playStream() {
        state = State.Stopped;
        // Drops foreground and the Wi-Fi lock but keeps the player, which is reset next so
        // setDataSource is called on an idle player.
        relaxResources(false);

        try {
            createMediaPlayerIfNeeded(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            // Set before prepareAsync so repeated start commands are ignored while preparing.
            state = State.Preparing;
            setUpAsForeground(getString(R.string.loading));

            mediaPlayer.prepareAsync();
            wifiLock.acquire();
        } catch (IOException ex) {
            Log.e(TAG, "IOException playing stream: " + ex.getMessage());
            ex.printStackTrace();
            state = State.Stopped;
            relaxResources(true);
            giveUpAudioFocus();
            EventBus.getDefault().postSticky(new AudioPlayerErrorEvent(ex.getMessage()));
        }
    }

    void processStopRequest() {
        processStopRequest(false);
    }

    /**
     * Only a Playing stream is stopped here. While Preparing, only the flag is cleared, and
     * onPrepared then cleans up. force also releases the player.
     */
    void processStopRequest( boolean force) {


        // a pending prepare must not start playback
        startPlayingAfterPrepare = false;

        if (state == State.Playing) {
            // If we're playing, we also need to stop the music
            state = State.Stopped;
            mediaPlayer.stop();
            relaxResources(force);
            giveUpAudioFocus();
            // Ending the service leads to onDestroy, which releases the player.
            stopSelf();
        }
    }

    public void configAndStartMediaPlayer() {
        // Without focus, playback is stopped and a sticky event with no message is posted. A
        // player that is not playing is left alone.
        if (audioFocus == AudioFocus.NoFocusNoDuck) {
            // If we don't have audio focus and can't duck, we have to stop
            if (mediaPlayer.isPlaying()) {

                EventBus.getDefault().postSticky(
                        new AudioPlayerErrorEvent(null));

                processStopRequest(false);
            }
        } else {  // we have audio focus:
            // DUCK_VOLUME 0.1 plays at one tenth of full volume.
            if (audioFocus == AudioFocus.NoFocusCanDuck)
                mediaPlayer.setVolume(DUCK_VOLUME, DUCK_VOLUME);  // we'll  be relatively quiet
            else
                mediaPlayer.setVolume(1.0f, 1.0f); // we can be loud


            if (!mediaPlayer.isPlaying()) { // if we  are not already playing
                mediaPlayer.start();
            }
        }
    }

    /**
     * True resets an existing player to idle so a new data source can be set. False leaves it
     * untouched. A new player gets the wake lock and the prepared/error/info/completion listeners.
     */
    public void createMediaPlayerIfNeeded(boolean calledFromIntentProcessing) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();

            // Make sure the media player will acquire a wake-lock while
            // playing. If we don't do that, the CPU might go to sleep while the
            // song is playing, causing playback to stop.
            mediaPlayer.setWakeMode(getApplicationContext(),
                    PowerManager.PARTIAL_WAKE_LOCK);

            // we want the media player to notify us when it's ready preparing
            // and when an error happens:
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } else if (calledFromIntentProcessing) mediaPlayer.reset();
    }

    /**
     * Ongoing notification required for a foreground service; tapping it opens MainActivity.
     */
    public void setUpAsForeground(String text) {

        NotificationCompat.Builder mBuilder = null;
        mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.arsenal_icon).setContentTitle(getString(R.string.arsenal_live_match_audio))
                .setContentText(text);

        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0,
                new Intent(getApplicationContext(), MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(pi);
        mBuilder.setOngoing(true);
        startForeground(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Replaces the foreground notification under the same id with one that has only text and icon.
     */
    void updateNotification(String text) {
        NotificationCompat.Builder mBuilder = null;
        mBuilder = new NotificationCompat.Builder(this).setContentText(text).setSmallIcon(R.drawable.arsenal_icon);
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * True resets and releases the player and nulls it, so the next createMediaPlayerIfNeeded
     * builds a new one.
     */
    public void relaxResources(boolean releaseMediaPlayer) {


        stopForeground(true);


        if (releaseMediaPlayer && mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Checked because releasing a reference-counted WifiLock that is not held throws.
        if (wifiLock.isHeld()) wifiLock.release();
    }

    @Override
    public void onPrepared(MediaPlayer player) {

        if (startPlayingAfterPrepare) {
            state = State.Playing;
            updateNotification(getString(R.string.playing));
            configAndStartMediaPlayer();
        } else {
            // Since there is a chance that users can press stop before onPrepare, make this check for clean up resources.
            state = State.Stopped;
            relaxResources(false);
        }


    }

    /**
     * Returning true keeps MediaPlayer from also calling onCompletion. The player is released, so
     * the next play creates a new one.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        String msg = "Error: what=" + String.valueOf(what) + ", extra=" + String.valueOf(extra);
        Log.e(TAG, msg);
        state = State.Stopped;
        relaxResources(true);
        giveUpAudioFocus();

        EventBus.getDefault().postSticky(new AudioPlayerErrorEvent(msg));

        return true; // true indicates we handled the error
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        state = State.Stopped;
        relaxResources(true);
        giveUpAudioFocus();

        EventBus.getDefault().postSticky(
                new AudioPlayerErrorEvent(null));
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) updateNotification("Buffering");
        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) updateNotification("Playing");
        return false;
    }

    public void tryToGetAudioFocus() {
        // A denied request leaves the focus state unchanged, so configAndStartMediaPlayer will not
        // start the player while it is NoFocusNoDuck.
        if (audioFocus != AudioFocus.Focused && audioManager != null
                && requestFocus()) {
            audioFocus = AudioFocus.Focused;
        }
    }

    void giveUpAudioFocus() {
        // The state drops to NoFocusNoDuck only when abandoning is granted.
        if (audioFocus == AudioFocus.Focused && audioManager != null
                && abandonFocus())
            audioFocus = AudioFocus.NoFocusNoDuck;
    }

    public boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager
                .requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
    }

    public boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager
                .abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                audioFocus = AudioFocus.Focused;

                // resume playback
                if (state == State.Playing) configAndStartMediaPlayer();
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time: stop playback
                onLostAudioFocus(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                // Lost focus for a short time, but it's ok to keep playing
                // at an attenuated level
                onLostAudioFocus(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:

                // Lost focus for a short time, but we have to stop playback
                onLostAudioFocus(false);
                break;
        }
    }

    public void onLostAudioFocus(boolean canDuck) {
        audioFocus = canDuck ? AudioFocus.NoFocusCanDuck : AudioFocus.NoFocusNoDuck;

        // start/restart/stop media player with new focus settings
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            configAndStartMediaPlayer();
    }

    @Override
    public void onDestroy() {
        // Releases player and lock, then unregisters so EventBus keeps no reference to the
        // destroyed service.
        EventBus.getDefault().removeStickyEvent(new AudioPlayerErrorEvent(null));
        relaxResources(true);
        EventBus.getDefault().unregister(this);
    }
}
