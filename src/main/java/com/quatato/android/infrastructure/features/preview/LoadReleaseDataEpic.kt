/*
 * Watches the action stream for mode changes and touchpoint-creation successes, and uses the
 * current state to decide whether each one should load preview releases. Matching actions are
 * handled concurrently on the IO dispatcher through flatMapMerge. A ChangeMode loads only when
 * online, authenticated and switching into a preview mode. A CreateTouchpointSuccess loads when
 * online and the stored mode, or RUNTIME if none is stored, is a preview mode. Each load emits a
 * start action followed by either a success or a failure action.
 */
package com.quatato.android.infrastructure.features.preview

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.PreviewCode
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.infrastructure.features.sdkmode.previewModes
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.quatato.android.infrastructure.authentication.isAuthenticated
import com.quatato.android.infrastructure.features.sdkmode.selectSdkMode
import com.quatato.android.infrastructure.network.selectHasInternet

@FlowPreview
fun loadReleaseDataEpic(epicDispatchers: CoroutineDispatchers): Epic<QuatatoState> =
    Epic { actions, getState -> createEpicFlow(epicDispatchers, actions, getState) }

@FlowPreview
@Suppress("TooGenericExceptionCaught")
private fun createEpicFlow(
    dispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    getState: () -> QuatatoState
): Flow<Any> {
    // Only the two triggering action types pass this filter; every other action is dropped here.
    return flow {
        actions.collect { action ->
            if (action is SdkModeAction.ChangeMode ||
                action is ConfigurationAction.CreateTouchpointSuccess
            ) {
                emit(action)
            }
        }
    }.flatMapMerge { action ->
        flow<Any> {
            // Errors from reading state or from the selectors are only logged, so nothing is
            // emitted for this action.
            try {
                val state = getState()
                if (selectHasInternet(state)) {
                    if (isAuthenticated(state)) {
                        if (action is SdkModeAction.ChangeMode &&
                            action.sdkMode in previewModes
                        ) {
                            load(::emit)
                            return@flow
                        }
                    }

                    // An unauthenticated ChangeMode also reaches this point but matches nothing,
                    // so no load starts.
                    if (action is ConfigurationAction.CreateTouchpointSuccess) {
                        // With no stored mode, RUNTIME is used; whether that loads depends on its
                        // membership in previewModes.
                        val sdkMode = selectSdkMode(state) ?: SdkMode.RUNTIME

                        if (sdkMode in previewModes) {
                            load(::emit)
                        }
                    }
                }
            } catch (exception: Throwable) {
                OneInternalProvider.getLogger().error(exception)
            }
        }.flowOn(dispatchers.io)
    }
}

@Suppress("TooGenericExceptionCaught")
private suspend fun load(emit: suspend (Any) -> Unit) {
    try {
        emit(PreviewAction.LoadReleasesStart)

        val releases = OneInternalProvider.getDesignTimeNetworkController()
            ?.loadPreviewReleases()
            ?.filter { it.isInTheWorks() || it.isLive() || it.isLaunchpad() }
            ?.map { it.toReleaseDataModel() }

        emit(PreviewAction.LoadReleasesSuccess(releases ?: emptyList()))
    } catch (exception: Throwable) {
        // Any exception thrown by the controller, the filter or the mapping is emitted as a
        // failure with the generic code.
        emit(PreviewAction.LoadReleasesFailure(
            PreviewCode.LOAD_RELEASES_ERROR_GENERIC,
            exception
        ))
    }
}
