/*
 * Derives allowed-interaction facts from the SDK state by layering selectors on one root that
 * reads allowedInteractionsState, with each Boolean flag read from that state falling back to
 * false when the slice is missing. These flags are combined with configuration validity, SDK mode,
 * background status, network and release data into gates for loading, fetching and persisting.
 * isInteractionAllowed yields a predicate that callers apply to each interaction, and
 * allowedInteractionsKey builds the data-source key. The get functions expose selected selectors
 * as plain functions of QuatatoState.
 */
@file:JvmName("AllowedInteractionsSelectors")

package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.OneInternalProvider
import com.quatato.android.domain.features.interactions.AllowedInteraction
import com.quatato.android.domain.features.interactions.Interaction
import com.quatato.android.domain.systemcodes.AllowedInteractionsCode
import com.quatato.android.infrastructure.activitylifecycle.appWasInTheBackground
import com.quatato.android.infrastructure.configuration.isValidConfiguration
import com.quatato.android.infrastructure.configuration.selectSiteKey
import com.quatato.android.infrastructure.configuration.selectThinstance
import com.quatato.android.infrastructure.configuration.touchpointWithAndroidScheme
import com.quatato.android.infrastructure.features.preview.releasesAreNullOrEmpty
import com.quatato.android.infrastructure.features.preview.selectedReleaseId
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInPreview
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInRuntime
import com.quatato.android.infrastructure.network.selectHasInternet
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector

/**
 * Both input and output are nullable, so every selector built on this root must handle an absent
 * state or slice.
 */
private val root =
    Selector<QuatatoState?, AllowedInteractionsState?> { state -> state?.allowedInteractionsState }

val selectIsFetchingAllowedInteractions =
    createSafeSelector(root) { state -> state?.isFetching ?: false }

val selectAllowedInteractions =
    createUnsafeSelector(root) { state -> state?.allowedInteractions }

val selectETag =
    createUnsafeSelector(root) { state -> state?.eTag }

val selectIsLoadingAllowedInteractions =
    createSafeSelector(root) { state -> state?.isLoading ?: false }

val selectHasLoadedOnce =
    createSafeSelector(root) { state -> state?.hasLoadedOnce ?: false }

val selectHasFetchedOnce =
    createSafeSelector(root) { state -> state?.hasFetchedOnce ?: false }

/**
 * True while either a fetch or a load is in progress, which blocks canLoadAllowedInteractions from
 * starting another load.
 */
val isRetrievingAllowedInteractions =
    createSafeSelector(
        selectIsFetchingAllowedInteractions,
        selectIsLoadingAllowedInteractions
    ) { isFetching, isLoading -> isFetching || isLoading }

private val hasWildcard =
    createSafeSelector(
        selectAllowedInteractions
    ) { allowedInteractions -> allowedInteractions?.contains(AllowedInteraction("/.*/?")) ?: false }

/**
 * In runtime mode a load is wanted for the first load or after the app was in the background; for
 * example, hasLoadedOnce true and no background gives false.
 */
private val loadAllowedInRuntime =
    createSafeSelector(
        selectHasLoadedOnce,
        appWasInTheBackground,
        sdkIsInRuntime
    ) { hasLoadedOnce, appWasInTheBackground, sdkIsInRuntime ->
        sdkIsInRuntime && (!hasLoadedOnce || appWasInTheBackground)
    }

/**
 * && binds tighter than ||, so this reads isValid && ((isPreview && !releaseIsNullOrEmpty) ||
 * loadInRuntime); preview with no releases and no runtime load gives false.
 */
private val canPerformLoad =
    createSafeSelector(
        isValidConfiguration,
        sdkIsInPreview,
        loadAllowedInRuntime,
        releasesAreNullOrEmpty
    ) { isValid, isPreview, loadInRuntime, releaseIsNullOrEmpty ->
        isValid && (isPreview && !releaseIsNullOrEmpty || loadInRuntime)
    }

val canLoadAllowedInteractions =
    createSafeSelector(
        isRetrievingAllowedInteractions,
        canPerformLoad
    ) { retrievingAllowedInteractions, canPerformLoad ->
        !retrievingAllowedInteractions && canPerformLoad
    }

/**
 * Only the fetching flag is checked here, so a fetch may be allowed while a load is running.
 */
private val canFetch =
    createSafeSelector(
        selectIsFetchingAllowedInteractions,
        selectHasInternet
    ) { isFetching, hasInternet ->
        !isFetching && hasInternet
    }

val canFetchAllowedInteractions =
    createSafeSelector(
        isValidConfiguration,
        canFetch
    ) { isValid, canFetch ->
        isValid && canFetch
    }

val canPersistAllowedInteractions =
    createSafeSelector(
        isValidConfiguration,
        sdkIsInRuntime,
    ) { isValid, sdkIsInRuntime -> isValid && sdkIsInRuntime }

/**
 * Yields a function instead of a Boolean, so callers select it once and then test each interaction
 * against the current list.
 */
val isInteractionAllowed = createSafeSelector(
    hasWildcard,
    selectAllowedInteractions
) { hasWildCard, allowedInteractions ->
    fun(rawInteraction: Interaction): Boolean {
        return when {
            hasWildCard -> true
            // A null list allows everything, while an empty list denies everything because any
            // over no routes is false.
            allowedInteractions == null -> true
            else -> {
                // An interaction without a path is denied.
                rawInteraction.value.path?.let { path ->
                    allowedInteractions.any { allowedRoute ->
                        try {
                            // A null regex counts as no match, and matches requires the whole path
                            // to fit, not a substring.
                            allowedRoute.regex?.let { regex ->
                                Regex(regex).matches(path)
                            } == true
                        } catch (exception: Exception) {
                            // A malformed pattern throws when compiled; it is logged and treated
                            // as no match so the remaining routes are still tried.
                            OneInternalProvider.getLogger().log(
                                AllowedInteractionsCode.ERROR_CHECKING_ALLOWED,
                                exception,
                                path,
                                allowedRoute.regex,
                                exception.message ?: ""
                            )
                            false
                        }
                    }

                } ?: false
            }
        }
    }
}

/**
 * In preview the ETag is dropped from the key, and releaseId is taken as a non-null String.
 */
val allowedInteractionsKey = createSafeSelector(
    selectThinstance,
    touchpointWithAndroidScheme,
    selectSiteKey,
    selectedReleaseId,
    selectETag,
    sdkIsInPreview
) { thinstance, touchpoint, siteKey, releaseId: String, eTag, previewMode ->
    AllowedInteractionsDataSourceKey(
        thinstance = thinstance,
        siteKey = siteKey,
        touchpoint = touchpoint,
        // The ETag is not used while in preview mode
        eTag = if (previewMode) null else eTag,
        releaseId = releaseId
    )
}

/**
 * These wrappers apply a selector to the given state and return its value.
 */
fun getInteractionAllowed(state: QuatatoState): (Interaction) -> Boolean =
    isInteractionAllowed(state)

fun getIsRetrievingAllowedInteractions(state: QuatatoState): Boolean =
    isRetrievingAllowedInteractions(state)

fun getHasLoadedOnce(state: QuatatoState): Boolean =
    selectHasLoadedOnce(state)

fun getHasFetchedOnce(state: QuatatoState): Boolean =
    selectHasFetchedOnce(state)
