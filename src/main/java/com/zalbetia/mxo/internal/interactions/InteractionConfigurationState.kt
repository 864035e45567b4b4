package com.zalbetia.mxo.internal.interactions

import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Marks declarations meant only for the SDK's own modules.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class InternalZalbetiaMxoApi

/**
 * The interaction configurations of the touchpoint and the progress of fetching and updating them.
 */
@InternalZalbetiaMxoApi
public data class InteractionConfigurationState(
    val interactionConfigurations: List<InteractionConfiguration>? = null,
    val isFetchingInteractionConfigurations: Boolean = false,
    val isFetchingInteractionConfigurationFailed: Boolean = false,
    val isUpdatingInteractionConfigurationFailed: Boolean = false,
    val onScreenInteractionsPreviewPending: Boolean = false,
)

/**
 * Selectors of the interaction configuration slice.
 */
internal object InteractionConfigurationSelectors {
    private val root: Selector<QuatatoState, InteractionConfigurationState?> = Selector { it?.interactionConfigurationState }

    /** True while the configurations are being fetched. */
    @JvmStatic
    val selectDesignTimeIsInteractionConfigLoading: Selector<QuatatoState, Boolean> =
        createUnsafeSelector(root) { it?.isFetchingInteractionConfigurations == true }
}
