/*
 * Stand-in for the Ooyala Android player SDK (vendor repository, not served here): a player with
 * no video output. It accepts a non-empty embed code and keeps its state and playhead as the
 * calls move it (play, seek, suspend, resume).
 */
package com.ooyala.android;

public class OoyalaPlayer {
    public enum State {
        INIT, LOADING, READY, PLAYING, PAUSED, COMPLETED, SUSPENDED, ERROR
    }

    private final String pcode;
    private final PlayerDomain domain;
    private String embedCode;
    private State state = State.INIT;
    private State stateBeforeSuspend;
    private int playheadTime;

    public OoyalaPlayer(String pcode, PlayerDomain domain) {
        this.pcode = pcode;
        this.domain = domain;
    }

    public boolean setEmbedCode(String embedCode) {
        if (embedCode == null || embedCode.isEmpty()) {
            state = State.ERROR;
            return false;
        }
        this.embedCode = embedCode;
        playheadTime = 0;
        state = State.READY;
        return true;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public void play() {
        if (embedCode != null) {
            state = State.PLAYING;
        }
    }

    public void pause() {
        if (state == State.PLAYING) {
            state = State.PAUSED;
        }
    }

    public void seek(int timeInMillis) {
        playheadTime = Math.max(0, timeInMillis);
    }

    public int getPlayheadTime() {
        return playheadTime;
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    public State getState() {
        return state;
    }

    public void suspend() {
        if (state != State.SUSPENDED) {
            stateBeforeSuspend = state;
            state = State.SUSPENDED;
        }
    }

    public void resume() {
        if (state == State.SUSPENDED) {
            state = stateBeforeSuspend;
        }
    }
}
