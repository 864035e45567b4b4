// Stand-in for the StreamAMG PlayKit (amg_playkit, not served by any registry here); not the real library.
// A player error.
package com.streamamg.amg_playkit.models;

public class AMGPlayKitError {
    private final AMGPlayerState state;
    private final int errorCode;
    private final String errorMessage;

    public AMGPlayKitError(AMGPlayerState state, int errorCode, String errorMessage) {
        this.state = state;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public AMGPlayerState getState() {
        return state;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AMGPlayKitError(" + errorCode + ", " + errorMessage + ")";
    }
}
