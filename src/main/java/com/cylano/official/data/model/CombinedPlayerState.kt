/*
 * A single snapshot combining the live flag, pay-per-view purchase state, casting availability and
 * phase, and button visibility with the playkit state and error.
 */
package com.cylano.official.data.model

import com.streamamg.amg_playkit.models.AMGPlayKitError
import com.streamamg.amg_playkit.models.AMGPlayKitState

data class CombinedPlayerState(
    val isLive: Boolean,
    val ppvPurchaseState: PayPerViewPurchaseState,
    val castingAvailable: Boolean,
    val castingPlayState: CastingPlayState,
    val showPlayerButtons: Boolean,
    val playState: AMGPlayKitState?,
    val error: AMGPlayKitError?
)
