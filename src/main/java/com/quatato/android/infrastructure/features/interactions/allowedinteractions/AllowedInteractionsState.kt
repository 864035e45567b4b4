/*
 * The interaction map held in memory, its eTag, and the progress of loading, fetching and
 * persisting it.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.android.domain.features.interactions.AllowedInteraction

/**
 * The reducer sets the has-once flags to true and never resets them.
 */
data class AllowedInteractionsState(
    val isFetching: Boolean = false,
    val isLoading: Boolean = false,
    val isPersisting: Boolean = false,
    val allowedInteractions: List<AllowedInteraction>? = null,
    val eTag: ETag? = null,
    val hasLoadedOnce: Boolean = false,
    val hasFetchedOnce: Boolean = false,
)
