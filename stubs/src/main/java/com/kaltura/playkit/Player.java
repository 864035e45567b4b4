// Stand-in for com.kaltura.playkit.Player (Kaltura PlayKit, not served by any registry here); not the real
// library. The player the StreamAMG stand-in hands to the Mux stand-in.
package com.kaltura.playkit;

public interface Player {
    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void play();

    void pause();

    void seekTo(long position);
}
