/*
 * Connects the capture preferences screen to a shared state store: user actions become dispatched
 * actions, and while a view is attached, store state is mapped through selectors and pushed into
 * the view. onCreate asks the store to fetch entries. attach starts one collector per view
 * property, plus one that caches the selected entry path and interaction id. onSubmit reads that
 * cache to choose between showing an error and opening capture creation.
 */
package com.quatato.android.infrastructure.features.captures.preferences.ui

import com.quatato.android.infrastructure.features.captures.CaptureCode
import com.quatato.android.infrastructure.features.captures.preferences.PreferenceEntryItem
import com.quatato.android.infrastructure.features.captures.preferences.state.CapturePreferencesActions
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import com.quatato.android.infrastructure.features.captures.preferences.state.allPreferenceEntryItems
import com.quatato.android.infrastructure.features.captures.preferences.state.enableSelectedEntrySubmit
import com.quatato.android.infrastructure.features.captures.preferences.state.selectInteractionId
import com.quatato.android.infrastructure.features.captures.preferences.state.selectIsFetchingAllPreferenceEntries
import com.quatato.android.infrastructure.features.captures.preferences.state.selectSelectedPreferenceEntry
import com.quatato.android.infrastructure.features.captures.preferences.state.selectedPreferenceEntryPath
import com.quatato.android.infrastructure.features.captures.preferences.state.openCreatePreferenceCapture
import com.quatato.android.state.map

@Suppress("EXPERIMENTAL_API_USAGE")
internal class StateConnectedCapturePreferencesPresenter @JvmOverloads constructor(
    private val store: FlowStore<QuatatoState>,
    logger: Logger = Logger,
    epicDispatchers: CoroutineDispatchers = CoroutineDispatchers
) : BasePresenter<CapturePreferencesView>(logger = logger, dispatchers = epicDispatchers), CapturePreferencesPresenter {
    /**
     * Written only by the last collector in attach and read by onSubmit, so both stay null until
     * the store emits after a view is attached.
     */
    private var interactionId: String? = null
    private var selectedEntryPath: String? = null

    override fun onSubmit() {
        // isNullOrEmpty treats an empty string like null, so a blank path or id also shows the
        // error instead of dispatching.
        if (selectedEntryPath.isNullOrEmpty() || interactionId.isNullOrEmpty()) {
            view?.showError()
        } else {
            store.dispatch(openCreatePreferenceCapture())
            view?.close()
        }
    }

    override fun onEntrySelected(entry: PreferenceEntryItem) {
        store.dispatch(CapturePreferencesActions.PreferenceEntrySelected(entry))
    }

    override fun onDestroy() {
        try {
            // Both steps share one try block: if detach throws, Destroy is never dispatched and
            // the exception is only logged.
            detach()
            store.dispatch(CapturePreferencesActions.Destroy)
        } catch (e: Exception) {
            logger.log(
                CaptureCode.ERROR_ON_DESTROY,
                e
            )
        }
    }

    override fun onCreate() {
        store.dispatch(CapturePreferencesActions.FetchAllPreferenceEntries)
    }

    override fun attach(theView: CapturePreferencesView) {
        // Each collector writes through view?, so an emission that arrives while no view is set is
        // dropped.
        super.attach(theView)
        try {
            presenterScope.launch {
                // distinctUntilChanged skips view updates when a state change leaves this
                // selector's result equal.
                store.sharedFlow.map(selectIsFetchingAllPreferenceEntries)
                    .distinctUntilChanged()
                    .collect { value -> view?.setShowLoading(value) }
            }

            presenterScope.launch {
                store.sharedFlow.map(allPreferenceEntryItems)
                    .distinctUntilChanged()
                    .collect {
                        view?.setEntries(it)
                        // An empty list shows the empty state; any later non-empty list hides it
                        // again.
                        view?.setShowEmpty(it.isEmpty())
                    }
            }

            presenterScope.launch {
                store.sharedFlow.map(enableSelectedEntrySubmit)
                    .distinctUntilChanged()
                    .collect { value -> view?.setEnableSubmit(value) }
            }
            presenterScope.launch {
                store.sharedFlow.map(selectSelectedPreferenceEntry)
                    .distinctUntilChanged()
                    .collect { view?.setSelectedEntry(it) }
            }

            presenterScope.launch {
                // Without distinctUntilChanged, every store emission refreshes both cached values.
                store.sharedFlow.collect {
                    selectedEntryPath = selectedPreferenceEntryPath(it)
                    interactionId = selectInteractionId(it)
                }
            }

        } catch (e: Exception) {
            // This only catches failures while launching; exceptions thrown later inside the
            // collectors are not caught here.
            logger.error(e)
        }
    }
}
