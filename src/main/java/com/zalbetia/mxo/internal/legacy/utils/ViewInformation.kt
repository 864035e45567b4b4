/*
 * Holds a view's short name, a capture type and four flags. The flags record whether the view may
 * have a tracking or capture point, and whether it can be tracked on load, tracked on tap or
 * captured. The first constructor leaves the capture type empty, while the second takes it
 * explicitly. getCopy uses the second constructor to build a new instance with the same values.
 */
package com.zalbetia.mxo.internal.legacy.utils

class ViewInformation {
    var shortName: String
    /**
     * Stored on its own and not derived from the three flags below, while
     * canHaveTrackingOrCapturePoint computes its answer from those flags, so the two results can
     * differ.
     */
    private var couldHaveTrackingOrCapturePoint: Boolean
    private var canBeTrackedOnLoad: Boolean
    private var canBeTrackedOnTap: Boolean
    private var canBeCaptured: Boolean
    val captureType: String

    constructor(
        shortName: String,
        couldHaveTrackingOrCapturePoint: Boolean,
        canBeTrackedOnLoad: Boolean,
        canBeTrackedOnTap: Boolean,
        canBeCaptured: Boolean,
    ) {
        this.shortName = shortName
        this.couldHaveTrackingOrCapturePoint = couldHaveTrackingOrCapturePoint
        this.canBeTrackedOnLoad = canBeTrackedOnLoad
        this.canBeTrackedOnTap = canBeTrackedOnTap
        this.canBeCaptured = canBeCaptured
        captureType = ""
    }

    constructor(
        shortName: String,
        canHaveTrackingOrCapturePoint: Boolean,
        canBeTrackedOnLoad: Boolean,
        canBeTrackedOnTap: Boolean,
        canBeCaptured: Boolean,
        captureType: String,
    ) {
        this.shortName = shortName
        this.couldHaveTrackingOrCapturePoint = canHaveTrackingOrCapturePoint
        this.canBeTrackedOnLoad = canBeTrackedOnLoad
        this.canBeTrackedOnTap = canBeTrackedOnTap
        this.canBeCaptured = canBeCaptured
        this.captureType = captureType
    }

    fun couldHaveTrackingOrCapturePoint(): Boolean {
        return couldHaveTrackingOrCapturePoint
    }

    fun setCouldHaveTrackingOrCapturePoint(couldHaveTrackingOrCapturePoint: Boolean) {
        this.couldHaveTrackingOrCapturePoint = couldHaveTrackingOrCapturePoint
    }

    fun canBeTrackedOnLoad(): Boolean {
        return canBeTrackedOnLoad
    }

    fun canBeTrackedOnTap(): Boolean {
        return canBeTrackedOnTap
    }

    fun setCanBeTrackedOnTap(canBeTrackedOnTap: Boolean) {
        this.canBeTrackedOnTap = canBeTrackedOnTap
    }

    fun canBeCaptured(): Boolean {
        return canBeCaptured
    }

    /**
     * Capture alone doesn't count here: with load false, tap false and captured true, this returns
     * false while canHaveTrackingOrCapturePoint returns true.
     */
    fun canHaveTrackingPoint(): Boolean {
        return canBeTrackedOnLoad || canBeTrackedOnTap
    }

    fun canHaveTrackingOrCapturePoint(): Boolean {
        return canBeTrackedOnTap || canBeTrackedOnLoad || canBeCaptured
    }

    /**
     * The copy holds its own flag values, so calling setCouldHaveTrackingOrCapturePoint or
     * setCanBeTrackedOnTap on it leaves the original unchanged.
     */
    fun getCopy(): ViewInformation {
        return ViewInformation(
            shortName,
            couldHaveTrackingOrCapturePoint,
            canBeTrackedOnLoad,
            canBeTrackedOnTap,
            canBeCaptured,
            captureType,
        )
    }
}
