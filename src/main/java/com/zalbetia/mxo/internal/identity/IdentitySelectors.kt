package com.zalbetia.mxo.internal.identity

import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * The customer's identity: the tid the server gave.
 */
internal data class IdentityState(val tid: TID? = null)

internal val identityStateName: String = IdentityState::class.simpleName!!

/**
 * Selectors of the identity slice.
 */
internal object IdentitySelectors {
    private val root: Selector<QuatatoState, IdentityState?> =
        Selector { it?.items?.get(identityStateName) as? IdentityState }

    /** The tid as text, "" when none is known. */
    @JvmStatic
    val selectIdentityTidRaw = createUnsafeSelector(root) { it?.tid?.value.orEmpty() }
}
