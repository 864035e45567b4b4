/*
 * Folds AllowedInteractionsAction into allowedInteractionsState, with separate in-progress flags
 * for load, fetch and persist. hasLoadedOnce and hasFetchedOnce are only ever set to true, so they
 * tell whether a first outcome has arrived.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

/**
 * A fetch that times out keeps running (its result still lands), so FetchTimeout only ends the
 * waiting; a map that did not change keeps the one held.
 */
internal fun allowedInteractionsReducer(): Reducer<QuatatoState> = Reducer { state, action ->
    val current = state.allowedInteractionsState
    // Actions of other features return the state untouched.
    if (action !is AllowedInteractionsAction) return@Reducer state
    val next = when (action) {
        // For LoadSuccess, each null part falls back to what is held. For example,
        // AllowedInteractions(null, ETag("a")) keeps the list but takes eTag "a".
        AllowedInteractionsAction.Load -> current.copy(isLoading = true)
        is AllowedInteractionsAction.LoadSuccess -> current.copy(
            isLoading = false,
            hasLoadedOnce = true,
            allowedInteractions = action.allowedInteractions?.allowedInteractions ?: current.allowedInteractions,
            eTag = action.allowedInteractions?.eTag ?: current.eTag,
        )
        is AllowedInteractionsAction.LoadFailure -> current.copy(isLoading = false, hasLoadedOnce = true)
        // FetchSuccess overwrites both fields even when they are null, unlike LoadSuccess.
        AllowedInteractionsAction.Fetch -> current.copy(isFetching = true)
        is AllowedInteractionsAction.FetchSuccess -> current.copy(
            isFetching = false,
            hasFetchedOnce = true,
            allowedInteractions = action.allowedInteractions.allowedInteractions,
            eTag = action.allowedInteractions.eTag,
        )
        // The map did not change, but the fetch still counts as answered.
        AllowedInteractionsAction.FetchNotChanged -> current.copy(isFetching = false, hasFetchedOnce = true)
        // These end the fetch without marking hasFetchedOnce, whereas LoadFailure does mark
        // hasLoadedOnce.
        AllowedInteractionsAction.FetchTimeout,
        AllowedInteractionsAction.FetchOffline,
        is AllowedInteractionsAction.FetchFailure -> current.copy(isFetching = false)
        // Persisting changes only its own flag; the stored map is not reflected here.
        AllowedInteractionsAction.Persist -> current.copy(isPersisting = true)
        AllowedInteractionsAction.PersistSuccess,
        is AllowedInteractionsAction.PersistFailure -> current.copy(isPersisting = false)
    }
    // Only allowedInteractionsState is replaced in the new QuatatoState.
    state.copy(allowedInteractionsState = next)
}
