/*
 * Holds per-view flags for tracking on load, tracking on tap and capture, together with a short
 * name and a capture type. canHaveTrackingPoint and canHaveTrackingOrCapturePoint are computed
 * from those flags on each call. couldHaveTrackingOrCapturePoint is a separate stored flag that
 * nothing derives. Package code can change the tap flag and the stored flag and can take
 * independent copies with getCopy.
 */
package com.quatato.utils;

/**
 * Store information about views
 */
public final class ViewInformation {

    private String shortName;
    /**
     * Stays "" with the public constructor; only the package-private one sets it.
     */
    private String captureType = "";
    private boolean couldHaveTrackingOrCapturePoint;
    private boolean canBeTrackedOnLoad;
    private boolean canBeTrackedOnTap;
    private boolean canBeCaptured;

    public ViewInformation(String shortName, boolean couldHaveTrackingOrCapturePoint, boolean canBeTrackedOnLoad
            , boolean canBeTrackedOnTap, boolean canBeCaptured) {
        this.shortName = shortName;
        this.couldHaveTrackingOrCapturePoint = couldHaveTrackingOrCapturePoint;
        this.canBeTrackedOnLoad = canBeTrackedOnLoad;
        this.canBeTrackedOnTap = canBeTrackedOnTap;
        this.canBeCaptured = canBeCaptured;
    }

    ViewInformation(String shortName, boolean canHaveTrackingOrCapturePoint, boolean canBeTrackedOnLoad
            , boolean canBeTrackedOnTap, boolean canBeCaptured, String captureType) {
        this.shortName = shortName;
        this.couldHaveTrackingOrCapturePoint = canHaveTrackingOrCapturePoint;
        this.canBeTrackedOnLoad = canBeTrackedOnLoad;
        this.canBeTrackedOnTap = canBeTrackedOnTap;
        this.canBeCaptured = canBeCaptured;
        this.captureType = captureType;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCaptureType() {
        return captureType;
    }

    public boolean couldHaveTrackingOrCapturePoint() {
        return couldHaveTrackingOrCapturePoint;
    }

    public boolean canBeTrackedOnLoad() {
        return canBeTrackedOnLoad;
    }

    public boolean canBeTrackedOnTap() {
        return canBeTrackedOnTap;
    }

    public boolean canBeCaptured() {
        return canBeCaptured;
    }

    /**
     * Computed, not stored: true when either tracking flag is set.
     */
    public boolean canHaveTrackingPoint() { return canBeTrackedOnLoad || canBeTrackedOnTap;}

    void setCanBeTrackedOnTap(boolean canBeTrackedOnTap) {
        this.canBeTrackedOnTap = canBeTrackedOnTap;
    }

    /**
     * This stored flag and canHaveTrackingOrCapturePoint are updated separately, so they can
     * differ: with all flags false, setCanBeTrackedOnTap(true) makes canHaveTrackingOrCapturePoint
     * true while couldHaveTrackingOrCapturePoint stays false.
     */
    void setCouldHaveTrackingOrCapturePoint(boolean couldHaveTrackingOrCapturePoint) {
        this.couldHaveTrackingOrCapturePoint = couldHaveTrackingOrCapturePoint;
    }

    public boolean canHaveTrackingOrCapturePoint() {return canBeTrackedOnTap || canBeTrackedOnLoad || canBeCaptured;}

    /**
     * Goes through the full constructor so captureType is carried over; setters called on the copy
     * leave the original unchanged.
     */
    ViewInformation getCopy() {
        return new ViewInformation(shortName, couldHaveTrackingOrCapturePoint, canBeTrackedOnLoad, canBeTrackedOnTap, canBeCaptured, captureType);
    }
}
