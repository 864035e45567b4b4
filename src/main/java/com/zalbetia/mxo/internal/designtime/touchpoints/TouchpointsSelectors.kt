package com.zalbetia.mxo.internal.designtime.touchpoints

import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Design time touchpoint state: whether the configured touchpoint is being created on the server.
 */
internal data class TouchpointsState(val isCreatingTouchpoint: Boolean = false)

internal val touchpointsStateName: String = TouchpointsState::class.simpleName!!

/**
 * Selectors of the touchpoints slice.
 */
internal object TouchpointsSelectors {
    private val root: Selector<QuatatoState, TouchpointsState?> =
        Selector { it?.items?.get(touchpointsStateName) as? TouchpointsState }

    @JvmStatic
    val selectIsCreatingTouchpoint: Selector<QuatatoState, Boolean> = createUnsafeSelector(root) { it?.isCreatingTouchpoint == true }
}

internal val selectIsCreatingTouchpoint: Selector<QuatatoState, Boolean> get() = TouchpointsSelectors.selectIsCreatingTouchpoint
