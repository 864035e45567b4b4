/*
 * Derives preview-panel values from the preview slice of QuatatoState through a chain of
 * selectors: root reads previewState, and each later selector builds on earlier ones or on
 * selectors from authentication, configuration, identity, network and SDK-mode code. The loaded
 * releases feed lookups by release type, and they also feed the release that matches the current
 * SDK mode, which in turn feeds the monitor URL. Several loading flags are combined into a panel
 * loading flag and a configuring flag. The last three functions expose some of these selectors as
 * plain calls that take a state.
 */
@file:JvmName("PreviewSelectors")

package com.quatato.android.infrastructure.features.preview

import com.quatato.android.domain.features.preview.MonitorUrlBuilder
import com.quatato.android.domain.features.preview.SnapshotType
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector
import com.quatato.android.infrastructure.authentication.selectIsAuthenticating
import com.quatato.android.infrastructure.configuration.selectIsCreatingTouchpoint
import com.quatato.android.infrastructure.configuration.selectIsFetchingWorkspace
import com.quatato.android.infrastructure.configuration.thinstanceAuthority
import com.quatato.android.infrastructure.configuration.workspaceId
import com.quatato.android.infrastructure.features.identity.selectTid
import com.quatato.android.infrastructure.features.interactions.selectIsInteractionContextLoading
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInPreview
import com.quatato.android.infrastructure.features.sdkmode.selectSdkMode
import com.quatato.android.infrastructure.network.selectHasInternet

/**
 * Yields null when the state is null, so every selector built on it has to accept a null preview
 * state.
 */
private val root = Selector { state: QuatatoState? ->
    state?.previewState
}

private val selectIsOpen = root.createSafeSelector {
    // Comparing with true turns a missing preview state into false.
    it?.isOpen == true
}

private val selectLoadedReleases = root.createUnsafeSelector {
    it?.loadedReleases
}

val selectIsLoadingReleases = root.createSafeSelector {
    it?.isLoadingReleases == true
}

/**
 * True both when no release list is loaded and when the loaded list has no items.
 */
val releasesAreNullOrEmpty = selectLoadedReleases.createSafeSelector {
    it.isNullOrEmpty()
}

/**
 * Returns the first loaded release whose mode from PreviewUtils.getSdkMode equals the current SDK
 * mode, or null when none matches.
 */
val selectedRelease = selectLoadedReleases.createUnsafeSelector(selectSdkMode) { releases, sdkMode ->
    releases?.firstOrNull { release ->
        PreviewUtils.getSdkMode(release) == sdkMode
    }
}

/**
 * A missing release becomes an empty id, which monitorUrl treats as absent.
 */
val selectedReleaseId = selectedRelease.createSafeSelector {
    it?.id ?: ""
}

/**
 * An open panel counts as shown when a release matched, or when offline even with no release; for
 * example isOpen true, no release and no connection gives true, and isOpen false always gives
 * false.
 */
val isPreviewPanelOpen = selectIsOpen.createSafeSelector(
    selectedRelease,
    selectHasInternet
) { isOpen, selectedRelease, hasConnection ->
    (isOpen && selectedRelease != null) || (isOpen && hasConnection.not())
}

/**
 * True only in preview with the panel shown and at least one of the five loading flags set.
 */
val showPreviewLoading = sdkIsInPreview.createSafeSelector(
    selectIsInteractionContextLoading,
    selectIsLoadingReleases,
    selectIsFetchingWorkspace,
    selectIsAuthenticating,
    selectIsCreatingTouchpoint,
    isPreviewPanelOpen
) { sdkIsInPreview, isInteractionContextLoading, isLoadingReleases, creatingWorkspace, isAuthenticating, creatingTouchpoint, isPanelOpen ->
    sdkIsInPreview && isPanelOpen && (isInteractionContextLoading || isLoadingReleases || creatingWorkspace || isAuthenticating || creatingTouchpoint)
}

// Release types: 0 = in the works, 1 = launchpad, 2 = live
val launchPadRelease = selectLoadedReleases.createUnsafeSelector { releases ->
    releases?.firstOrNull { it.releaseType == 1 }
}

val hasLaunchpad = launchPadRelease.createSafeSelector {
    it != null
}

val inTheWorksRelease = selectLoadedReleases.createUnsafeSelector { releases ->
    releases?.firstOrNull { it.releaseType == 0 }
}

val hasInTheWorks = inTheWorksRelease.createSafeSelector {
    it != null
}

/**
 * Release type 2 is live.
 */
val liveRelease = selectLoadedReleases.createUnsafeSelector { releases ->
    releases?.firstOrNull { it.releaseType == 2 }
}

/**
 * Returns null unless the authority, release id, workspace id, tid and a non-runtime SDK mode are
 * all present.
 */
val monitorUrl = thinstanceAuthority.createUnsafeSelector(
    selectedReleaseId,
    selectSdkMode,
    workspaceId,
    selectTid
) { authority, selectedReleaseId, sdkMode, workspaceId, tid ->
    if (authority.isNullOrEmpty() || selectedReleaseId.isEmpty() || workspaceId.isEmpty() || tid.isEmpty() || sdkMode == null || sdkMode == SdkMode.RUNTIME) return@createUnsafeSelector null

    // Any other non-runtime mode falls back to IN_THE_WORKS.
    val snapshotType = when (sdkMode) {
        SdkMode.PREVIEW_WORKS -> SnapshotType.IN_THE_WORKS
        SdkMode.PREVIEW_LAUNCHPAD -> SnapshotType.LAUNCHPAD
        else -> SnapshotType.IN_THE_WORKS
    }

    // An exception from the builder gives a null URL instead of propagating.
    try {
        MonitorUrlBuilder()
            .host(authority)
            .snapshot(selectedReleaseId)
            .snapshotType(snapshotType)
            .workspaceId(workspaceId)
            .tid(tid)
            .build()
    } catch (e: Exception) {
        null
    }
}

val hasLive = liveRelease.createSafeSelector {
    it != null
}

/**
 * An empty string stands for no URL.
 */
val monitorUrlString = monitorUrl.createSafeSelector {
    it?.toString() ?: ""
}

/**
 * When offline, the default PreviewPanelVisibleInformation is returned, whatever releases are
 * loaded.
 */
val previewPanelVisibleInformation = hasInTheWorks.createSafeSelector(
    hasLaunchpad,
    hasLive,
    selectHasInternet
) { hasInTheWorks, hasLaunchpad, hasLive, hasInternet ->
    if (hasInternet) PreviewPanelVisibleInformation(
        hasInTheWorks,
        hasLaunchpad,
        hasLive
    ) else PreviewPanelVisibleInformation()
}

/**
 * Unlike showPreviewLoading, this ignores preview mode, panel state and authentication.
 */
val previewIsConfiguring = selectIsInteractionContextLoading.createSafeSelector(
    selectIsLoadingReleases,
    selectIsFetchingWorkspace,
    selectIsCreatingTouchpoint
) { loadingInteractionContext, loadingReleases, selectIsFetchingWorkspace, selectIsCreatingTouchpoint ->
    loadingInteractionContext || loadingReleases || selectIsFetchingWorkspace || selectIsCreatingTouchpoint
}

fun getIsPreviewPanelOpen(state: QuatatoState) = isPreviewPanelOpen(state)
fun getSelectedReleaseId(state: QuatatoState) = selectedReleaseId(state)
fun getPreviewIsConfiguring(state: QuatatoState) = previewIsConfiguring(state)
