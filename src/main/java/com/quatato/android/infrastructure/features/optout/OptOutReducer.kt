/*
 * Reduces opt-out actions into the optOutState slice of QuatatoState and tracks two separate
 * request lifecycles, fetch and persist. Starting a request sets its in-flight flag and clears
 * that request's earlier system code and error. Success clears the flag and error. Failure clears
 * the flag and stores the action's system code and throwable. Only fetch success and UpdateOptOut
 * change the opt-out values themselves. Any other action returns the state unchanged.
 */
package com.quatato.android.infrastructure.features.optout

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

/**
 * Each branch builds a new state with copy and sets only the fields it names. For example, persist
 * success leaves optOut as it was. UpdateOptOut writes the same configuration into both the stored
 * fields and the dev fields, so later selectors see a dev override matching the stored value.
 */
internal fun optOutReducer() = Reducer<QuatatoState> { state, action ->
    when (action) {
        is OptOutAction.FetchOptOut ->
            state.copy(
                optOutState = state.optOutState.copy(
                    isFetchingOptOut = true,
                    fetchOptOutSystemCode = null,
                    fetchOptOutError = null
                )
            )
        is OptOutAction.FetchOptOutSuccess ->
            state.copy(
                optOutState = state.optOutState.copy(
                    isFetchingOptOut = false,
                    fetchOptOutSystemCode = null,
                    fetchOptOutError = null,
                    optOut = action.optOut,
                    isOptedOutOfCityCountryDetection = action.optOutCityCountryDetection
                )
            )
        is OptOutAction.FetchOptOutFailure ->
            state.copy(
                optOutState = state.optOutState.copy(
                    isFetchingOptOut = false,
                    fetchOptOutSystemCode = action.systemCode,
                    fetchOptOutError = action.throwable
                )
            )
        is OptOutAction.PersistOptOut ->
            state.copy(
                optOutState = state.optOutState.copy(
                    isPersistingOptOut = true,
                    persistOptOutSystemCode = null,
                    persistOptOutError = null
                )
            )
        is OptOutAction.PersistOptOutSuccess ->
            state.copy(
                optOutState = state.optOutState.copy(
                    isPersistingOptOut = false,
                    persistOptOutSystemCode = null,
                    persistOptOutError = null
                )
            )
        is OptOutAction.PersistOptOutFailure ->
            state.copy(
                optOutState = state.optOutState.copy(
                    isPersistingOptOut = false,
                    persistOptOutSystemCode = action.systemCode,
                    persistOptOutError = action.throwable
                )
            )
        is OptOutAction.UpdateOptOut ->
            state.copy(
                optOutState = state.optOutState.copy(
                    devOptOut = action.optOutConfiguration.optOut,
                    optOut = action.optOutConfiguration.optOut,
                    isOptedOutOfCityCountryDetection = action.optOutConfiguration.optOutCityCountryDetection,
                    devOptedOutOfCityCountryDetection = action.optOutConfiguration.optOutCityCountryDetection
                )
            )
        else -> state
    }
}
