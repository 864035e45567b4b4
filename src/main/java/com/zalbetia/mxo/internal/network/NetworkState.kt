/*
 * Keeps the last reported connectivity under NetworkState's simple name in the combined state map.
 * The reducer from addNetworkReducer replaces the slice on each NetworkUpdate and passes it
 * through unchanged on any other action. selectNetworkHasInternet reads the slice back.
 */
package com.zalbetia.mxo.internal.network

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Connectivity as last reported by a [NetworkAction.NetworkUpdate].
 */
data class NetworkState(val hasInternet: Boolean = false)

/**
 * Actions on the connectivity slice.
 */
sealed class NetworkAction {
    data class NetworkUpdate(val hasInternet: Boolean) : NetworkAction()
}

internal val networkStateName: String = NetworkState::class.simpleName!!

internal val QuatatoState?.networkState: NetworkState?
    get() = this?.items?.get(networkStateName) as? NetworkState

/**
 * Runs after the reducers already combined, which must return a state. Adding this reducer twice
 * to one builder fails on the duplicate key.
 */
internal fun CombinedReducerBuilder.addNetworkReducer() {
    val key = networkStateName
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    combined = Reducer { state, action ->
        val newState = requireNotNull(lastReducer.invoke(state, action)) {
            "expected state returned for map based state"
        }
        val slice = newState.items[key] as? NetworkState
        // Each update builds a new NetworkState, since hasInternet is its only field. Other
        // actions keep the slice, or null if connectivity was never reported.
        newState.set(key, if (action is NetworkAction.NetworkUpdate) NetworkState(action.hasInternet) else slice)
        newState
    }
}

private val root: Selector<QuatatoState, NetworkState?> = Selector { it.networkState }

/** False until connectivity has been reported. */
val selectNetworkHasInternet: Selector<QuatatoState, Boolean> = createUnsafeSelector(root) { it?.hasInternet == true }
