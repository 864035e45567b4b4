/*
 * A callback contract for casting changes: every callback receives a CastingPlayState, and the
 * start, loading and paused callbacks also receive the device name.
 */
package com.cylano.official.data.model

interface CastingStateListener {
    fun onStartCasting(deviceName: String, castingState: CastingPlayState)
    fun onLoadingCasting(deviceName: String, castingState: CastingPlayState)
    fun onPausedCasting(deviceName: String, castingState: CastingPlayState)
    fun onShowCastingDialog(castingState: CastingPlayState)
    fun onStopCasting(castingState: CastingPlayState)
    /**
     * castPosition is nullable, so implementations must handle a missing position.
     */
    fun onStartPlayingLocally(
        castPosition: Long?,
        id: String,
        title: String,
        ksToken: String,
        playState: CastingPlayState,
        showAds: Boolean
    )
}
