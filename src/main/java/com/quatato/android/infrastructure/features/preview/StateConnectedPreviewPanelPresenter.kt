/*
 * Connects the preview panel view to the state store. attach starts one collector per slice of
 * state; each maps the slice, drops repeats with distinctUntilChanged and pushes the result to the
 * view, so the view is called only when that slice changes. The two callbacks dispatch to the
 * store rather than touching the view.
 */
package com.quatato.android.infrastructure.features.preview

import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivity
import com.quatato.android.infrastructure.features.identity.selectTid
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.changeSdkMode
import com.quatato.android.infrastructure.features.sdkmode.selectSdkMode
import com.quatato.android.infrastructure.phoneconfiguration.selectDisplayHeight
import com.quatato.android.infrastructure.phoneconfiguration.selectStatusBarHeight
import com.quatato.android.state.QuatatoState
import com.quatato.android.state.map
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/** Feeds the preview panel from the state: open or not, loading, releases, tid, monitor URL. */
internal class StateConnectedPreviewPanelPresenter @JvmOverloads constructor(
    private val store: FlowStore<QuatatoState>,
    logger: Logger = Logger,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers,
) : BasePresenter<PreviewPanelView>(logger, dispatchers), PreviewPanelPresenter {

    override fun attach(theView: PreviewPanelView) {
        super.attach(theView)
        presenterScope.launch {
            // The panel sits on the resumed activity's content: follow it, and show it there while open.
            store.stateFlow.map { isPreviewPanelOpen(it) to selectOnResumedActivity(it) }.distinctUntilChanged()
                .collect { (open, activity) ->
                    view?.hide()
                    // Hide comes first because show returns early while a bar exists. If the
                    // activity changes from A to B with the panel open, the bar leaves A and is
                    // rebuilt on B; with no resumed activity it stays hidden.
                    if (open && activity != null) view?.show(activity)
                }
        }
        presenterScope.launch {
            // The loading flag is passed on only while an activity is resumed; a change with none
            // is skipped.
            store.stateFlow.map(showPreviewLoading).distinctUntilChanged().collect { loading ->
                selectOnResumedActivity(store.state)?.let { view?.showLoading(loading, it) }
            }
        }
        presenterScope.launch {
            store.stateFlow.map(previewPanelVisibleInformation).distinctUntilChanged().collect { view?.setVisibleInformation(it) }
        }
        presenterScope.launch {
            store.stateFlow.map(selectTid).distinctUntilChanged().collect { view?.setTid(it) }
        }
        presenterScope.launch {
            store.stateFlow.map(monitorUrlString).distinctUntilChanged().collect { view?.setMonitorUrl(it) }
        }
        presenterScope.launch {
            // A null mode is not forwarded, so the panel keeps its last mode.
            store.stateFlow.map(selectSdkMode).distinctUntilChanged().collect { mode -> mode?.let { view?.setMode(it) } }
        }
        presenterScope.launch {
            store.stateFlow.map(selectDisplayHeight).distinctUntilChanged().collect { view?.setDisplayHeight(it) }
        }
        presenterScope.launch {
            store.stateFlow.map(selectStatusBarHeight).distinctUntilChanged().collect { view?.setStatusBarHeight(it) }
        }
    }

    override fun onModeSelected(sdkMode: SdkMode) {
        store.dispatch(changeSdkMode(sdkMode))
    }

    override fun onClose() {
        // The view is not hidden here; it goes away only when the first collector sees the open
        // flag turn false.
        store.dispatch(PreviewAction.ClosePreviewPanel)
    }
}
