/*
 * Reads the codeless interaction tracking configuration from state through a root selector,
 * derives one boolean flag per tracking kind from it, and converts it to the
 * OneCodelessInteractionTrackingConfiguration model. Each flag selector falls back to false when
 * the state or configuration is null, so a missing configuration reads as tracking not disabled.
 */
@file:JvmName("CodelessSelectors")

package com.quatato.android.infrastructure.features.codeless

import com.quatato.android.domain.features.codeless.CodelessInteractionTrackingConfiguration
import com.quatato.android.state.QuatatoState
import com.quatato.mobile.codeless.OneCodelessInteractionTrackingConfiguration
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.mobile.oneCodelessInteractionTrackingConfiguration

//region Root Selectors
private val root = Selector<QuatatoState, CodelessInteractionTrackingConfiguration?> { state ->
    state?.let { state.codelessInteractionTrackingConfiguration }
}
//endregion

//region Child Selectors
val selectIsOutboundLinkTrackingDisabled = root.createSafeSelector { config ->
    config?.let { config.isOutboundLinkTrackingDisabled } ?: false
}

val selectIsInteractionTrackingDisabled = root.createSafeSelector { config ->
    config?.let { config.isInteractionTrackingDisabled } ?: false
}

val selectIsWebViewUrlInteractionTrackingDisabled = root.createSafeSelector { config ->
    config?.let { config.isWebViewUrlInteractionTrackingDisabled } ?: false
}
//endregion

//region Public Helpers
fun getIsOutboundLinkTrackingDisabled(state: QuatatoState): Boolean { return selectIsOutboundLinkTrackingDisabled.invoke(state) }

fun getIsInteractionTrackingDisabled(state: QuatatoState):Boolean{ return selectIsInteractionTrackingDisabled.invoke(state)}

/**
 * Returns null when no configuration is stored, rather than a model filled with default flags.
 */
fun getCurrentCodelessInteractionTrackingConfiguration(state: QuatatoState): OneCodelessInteractionTrackingConfiguration? {
    val config = root.invoke(state)

    return config?.let {
        // Maps each disabled flag one to one onto the matching builder field, e.g.
        // isOutboundLinkTrackingDisabled true sets disableOutboundLinkTracking true.
        oneCodelessInteractionTrackingConfiguration {
            disableCodelessInteractionTracking = it.isInteractionTrackingDisabled
            disableOutboundLinkTracking = it.isOutboundLinkTrackingDisabled
            disableWebViewInteractionTracking = it.isWebViewUrlInteractionTrackingDisabled
        }
    }
}
//endregion
