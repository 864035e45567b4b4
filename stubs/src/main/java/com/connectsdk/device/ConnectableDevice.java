// Stand-in for the Connect SDK (connect-sdk-android, not served by any registry here; only two of its files are
// bundled in src/main/java); not the real library. A device found by discovery. It keeps its connection state and a media session that
// keeps its own play state and position (nothing is sent to a real device from here).
package com.connectsdk.device;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final String id;
    private final String friendlyName;
    private final String ipAddress;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private final List<MediaControl.PlayStateListener> playStateSubscribers = new CopyOnWriteArrayList<>();
    private boolean connected;
    private MediaInfo media;
    private MediaControl.PlayStateStatus playState = MediaControl.PlayStateStatus.Idle;
    private long position;

    public ConnectableDevice(String id, String friendlyName, String ipAddress) {
        this.id = id;
        this.friendlyName = friendlyName;
        this.ipAddress = ipAddress;
    }

    public String getId() {
        return id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /**
     * The ready event fires at once on the caller's thread, with no service connection or pairing,
     * unlike the Connect SDK, which reports it only after its services have connected.
     */
    public void connect() {
        if (!connected) {
            connected = true;
            for (ConnectableDeviceListener l : listeners) {
                l.onDeviceReady(this);
            }
        }
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            media = null;
            setPlayState(MediaControl.PlayStateStatus.Idle);
            for (ConnectableDeviceListener l : listeners) {
                l.onDeviceDisconnected(this);
            }
        }
    }

    public MediaInfo getPlayingMedia() {
        return media;
    }

    public MediaControl getMediaControl() {
        return connected ? mediaControl : null;
    }

    public MediaPlayer getMediaPlayer() {
        return connected ? mediaPlayer : null;
    }

    @Override
    public String toString() {
        return friendlyName;
    }

    private void setPlayState(MediaControl.PlayStateStatus state) {
        playState = state;
        for (MediaControl.PlayStateListener l : playStateSubscribers) {
            l.onSuccess(state);
        }
    }

    private final MediaControl mediaControl = new MediaControl() {
        @Override
        public void play(ResponseListener<Object> listener) {
            setPlayState(PlayStateStatus.Playing);
            if (listener != null) {
                listener.onSuccess(null);
            }
        }

        @Override
        public void pause(ResponseListener<Object> listener) {
            setPlayState(PlayStateStatus.Paused);
            if (listener != null) {
                listener.onSuccess(null);
            }
        }

        @Override
        public void seek(long to, ResponseListener<Object> listener) {
            position = Math.max(0, to);
            if (listener != null) {
                listener.onSuccess(null);
            }
        }

        @Override
        public void getPosition(PositionListener listener) {
            // The position is only what playMedia or seek last set and does not advance during
            // play, unlike the position a real device reports.
            listener.onSuccess(position);
        }

        @Override
        public void getPlayState(PlayStateListener listener) {
            listener.onSuccess(playState);
        }

        @Override
        public void subscribePlayState(PlayStateListener listener) {
            if (!playStateSubscribers.contains(listener)) {
                playStateSubscribers.add(listener);
            }
        }
    };

    private final MediaPlayer mediaPlayer = new MediaPlayer() {
        @Override
        public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
            media = mediaInfo;
            position = 0;
            setPlayState(MediaControl.PlayStateStatus.Playing);
            listener.onSuccess(new MediaLaunchObject(new LaunchSession(id + ":" + mediaInfo.getUrl()), mediaControl));
        }

        @Override
        public void closeMedia(LaunchSession launchSession, ResponseListener<Object> listener) {
            media = null;
            setPlayState(MediaControl.PlayStateStatus.Finished);
            if (listener != null) {
                listener.onSuccess(null);
            }
        }
    };
}
