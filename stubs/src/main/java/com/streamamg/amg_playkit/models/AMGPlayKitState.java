// Stand-in for the StreamAMG PlayKit (amg_playkit, not served by any registry here); not the real library.
// A player event: the state, and the duration and position (ms) at that moment.
package com.streamamg.amg_playkit.models;

public class AMGPlayKitState {
    private AMGPlayerState state;
    private final long duration;
    private final long position;

    public AMGPlayKitState(AMGPlayerState state, long duration, long position) {
        this.state = state;
        this.duration = duration;
        this.position = position;
    }

    public AMGPlayerState getState() {
        return state;
    }

    public void setState(AMGPlayerState state) {
        this.state = state;
    }

    public long getDuration() {
        return duration;
    }

    public long getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "AMGPlayKitState(" + state + ", duration=" + duration + ", position=" + position + ")";
    }
}
