/*
 * Reads the Wi-Fi and internet flags from QuatatoState through safe selectors that share one root
 * selector. Each flag is false when the state or its network slice is null.
 */
@file:JvmName("NetworkSelectors")

package com.quatato.android.infrastructure.network

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector

private val root = Selector<QuatatoState, NetworkState?> { it?.networkState }

val selectHasWifi = root.createSafeSelector { it?.hasWifi ?: false }
val selectHasInternet = root.createSafeSelector { it?.hasInternet ?: false }

internal fun getHasWifi(state: QuatatoState) = selectHasWifi(state)
internal fun getHasInternet(state: QuatatoState) = selectHasInternet(state)
