/*
 * Folds NetworkAction.UpdateConnectivity into the network slice of QuatatoState. A null flag in
 * the action keeps its previous value, and any other action returns the state unchanged.
 */
package com.quatato.android.infrastructure.network

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

internal fun networkReducer(): Reducer<QuatatoState> = Reducer { current, action ->
    when (action) {
        is NetworkAction.UpdateConnectivity -> current.copy(
            networkState = current.networkState.copy(
                hasWifi = action.hasWifi ?: current.networkState.hasWifi,
                hasInternet = action.hasInternet ?: current.networkState.hasInternet
            )
        )
        else -> current
    }
}
