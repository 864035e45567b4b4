/*
 * Derives what the floating preview UI shows from QuatatoState by composing the preview slice with
 * release, network, workspace, identity, authorization and touchpoint selectors. The open flag
 * from the slice feeds previewPanelOpen, and previewLoading also requires that flag. As a result,
 * a closed panel, no selected release or no internet connection never reports loading. The monitor
 * URL is built from the host, release id, workspace, tid and SDK mode, and its string form is
 * derived from that URL.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.configurationThinstanceAuthority
import com.zalbetia.mxo.internal.configuration.ReleaseSelectors
import com.zalbetia.mxo.internal.configuration.ReleaseType
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.sdkModeIsInPreview
import com.zalbetia.mxo.internal.configuration.selectSdkMode
import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationIsAuthenticating
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsSelectors
import com.zalbetia.mxo.internal.designtime.workspace.WorkspaceSelectors
import com.zalbetia.mxo.internal.identity.IdentitySelectors
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationSelectors
import com.zalbetia.mxo.internal.network.http.HttpURL
import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

internal object PreviewUiSelectors {
    /**
     * Accepts a null state and yields null when the preview slice is absent.
     */
    private val root: Selector<QuatatoState, PreviewUiState?> =
        { state -> state?.previewUiState }

    /**
     * A missing slice reads as false, so outside preview modes, where the reducer removes the
     * slice, the panel counts as closed.
     */
    private val selectIsOpen: Selector<QuatatoState, Boolean> =
        createSafeSelector(root) { previewUiState -> previewUiState?.isPanelOpen ?: false }

    /**
     * Checks if the preview floating UI panel is currently open.
     */
    @JvmStatic
    val previewPanelOpen: Selector<QuatatoState, Boolean> =
        createSafeSelector(
            selectIsOpen,
            ReleaseSelectors.releaseCurrentlySelected,
            selectNetworkHasInternet,
        ) { isOpen, releaseSelected, hasInternet ->
            isOpen && releaseSelected != null && hasInternet
        }

    /**
     * Checks if any of several asynchronous tasks are still incomplete when launching preview mode.
     */
    @JvmStatic
    val previewLoading: Selector<QuatatoState, Boolean> =
        createSafeSelector(
            sdkModeIsInPreview,
            InteractionConfigurationSelectors.selectDesignTimeIsInteractionConfigLoading,
            ReleaseSelectors.selectReleasesAreLoading,
            WorkspaceSelectors.selectWorkspaceIsFetching,
            selectAuthorizationIsAuthenticating,
            TouchpointsSelectors.selectIsCreatingTouchpoint,
            previewPanelOpen
        ) { isInPreview, configLoading, releasesLoading, workspaceFetching, authenticating, creatingTouchpoint, panelOpen ->
            isInPreview && panelOpen &&
                (configLoading || releasesLoading || workspaceFetching || authenticating || creatingTouchpoint)
        }

    /**
     * Construct a monitor URL with information from the current configuration.
     * Will return null if the current host/workspace/tid/release are not fully designated, or if the current SDK mode is runtime.
     */
    @JvmStatic
    val previewMonitorUrl: Selector<QuatatoState, HttpURL?> =
        createUnsafeSelector(
            configurationThinstanceAuthority,
            ReleaseSelectors.releaseCurrentlySelectedIdRaw,
            selectSdkMode,
            WorkspaceSelectors.selectWorkspaceId,
            IdentitySelectors.selectIdentityTidRaw
        ) { sdkHost, releaseId, sdkMode, workspaceId, tid ->
            if (!sdkHost.isNullOrEmpty() && releaseId.isNotEmpty() && workspaceId != null && tid.isNotEmpty() && sdkMode != SdkMode.RUNTIME) {
                // Reached only when the host is non-empty, the release id and tid are non-empty, a
                // workspace id exists and the mode is not RUNTIME. PREVIEW_WORKS maps to
                // IN_THE_WORKS and PREVIEW_LAUNCHPAD maps to LAUNCHPAD. Every other non-runtime
                // mode falls back to IN_THE_WORKS.
                val type = when (sdkMode) {
                    SdkMode.PREVIEW_WORKS -> ReleaseType.IN_THE_WORKS
                    SdkMode.PREVIEW_LAUNCHPAD -> ReleaseType.LAUNCHPAD
                    else -> ReleaseType.IN_THE_WORKS
                }
                // Any exception thrown while building the URL gives the same null result as
                // incomplete inputs, so callers cannot tell the two cases apart.
                try {
                    monitorUrlBuilder {
                        hostAuthority(sdkHost)
                        // The builder takes a plain String?, so the workspace id is unwrapped
                        // through its value property.
                        workspaceId(workspaceId.value)
                        tid(tid)
                        releaseId(releaseId)
                        // The release type is the one chosen from the SDK mode above, so the
                        // monitor query argument follows the current preview mode.
                        releaseType(type)
                    }
                } catch (e: Exception) {
                    null
                }
            } else null
        }

    /**
     * String form of the preview monitor URL.
     */
    @JvmStatic
    val previewMonitorUrlString: Selector<QuatatoState, String?> =
        createSafeSelector(previewMonitorUrl) { url -> url?.toString() }


    /**
     * Which parts of the floating preview UI are visible, based on the available releases and the network connection.
     */
    @JvmStatic
    val previewPanelVisibleInformation: Selector<QuatatoState, PreviewPanelVisibleInformation?> =
        createSafeSelector(
            ReleaseSelectors.releasesHasInTheWorks,
            ReleaseSelectors.releasesHasLaunchpad,
            ReleaseSelectors.releasesHasLive,
            selectNetworkHasInternet
        ) { hasInTheWorks, hasLaunchpad, hasLive, hasInternet ->
            PreviewPanelVisibleInformation(hasInTheWorks, hasLaunchpad, hasLive, hasInternet)
        }

    /**
     * Checks if the preview floating UI panel is currently loading.
     */
    @JvmStatic
    val previewIsConfiguring: Selector<QuatatoState, Boolean> =
        createSafeSelector(
            InteractionConfigurationSelectors.selectDesignTimeIsInteractionConfigLoading,
            ReleaseSelectors.selectReleasesAreLoading,
            WorkspaceSelectors.selectWorkspaceIsFetching,
            TouchpointsSelectors.selectIsCreatingTouchpoint
        ) { configLoading, releasesLoading, workspaceFetching, creatingTouchpoint ->
            configLoading || releasesLoading || workspaceFetching || creatingTouchpoint
        }
}
