package com.quatato.android.infrastructure.features.captures.preferences.ui

import com.quatato.android.infrastructure.features.captures.CaptureCode
import com.quatato.android.infrastructure.features.captures.preferences.PreferenceEntryItem
import com.quatato.android.infrastructure.features.captures.preferences.state.CapturePreferencesActions
import com.quatato.android.infrastructure.features.captures.preferences.state.CapturePreferencesSelectors
import com.quatato.android.infrastructure.features.captures.preferences.state.CapturePreferencesThunks
import com.quatato.android.state.StateStoreUtils
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE")
internal class StateConnectedCapturePreferencesPresenter @JvmOverloads constructor(
    private val store: FlowStore<QuatatoState>,
    logger: Logger = Logger,
    epicDispatchers: CoroutineDispatchers = CoroutineDispatchers
) : BasePresenter<CapturePreferencesView>(logger = logger, epicDispatchers = epicDispatchers), CapturePreferencesPresenter {
    private var interactionId: String? = null
    private var selectedEntryPath: String? = null

    override fun onSubmit() {
        // An empty string counts as missing, the same as null. Both values must be present before
        // the create thunk is dispatched.
        if (selectedEntryPath.isNullOrEmpty() || interactionId.isNullOrEmpty()) {
            view?.showError()
        } else {
            store.dispatch(CapturePreferencesThunks.openCreatePreferenceCapture())
            view?.close()
        }
    }

    override fun onEntrySelected(entry: PreferenceEntryItem) {
        store.dispatch(CapturePreferencesActions.PreferenceEntrySelected(entry))
    }

    override fun onDestroy() {
        // Detach runs before Destroy is dispatched. Errors from either step are logged rather than
        // rethrown.
        try {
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
        super.attach(theView)
        // This only catches exceptions thrown while launching. Failures inside a collector surface
        // in its coroutine, not here.
        try {
            presenterScope.launch {
                // distinctUntilChanged means a view setter runs only when its selected value
                // changes, not on every state emission.
                StateStoreUtils.map(
                    store.sharedFlow,
                    CapturePreferencesSelectors.selectIsFetchingAllPreferenceEntries
                )
                    .distinctUntilChanged()
                    .collect { value -> view?.showLoading = value }
            }

            presenterScope.launch {
                StateStoreUtils.map(store.sharedFlow, CapturePreferencesSelectors.allPreferenceEntryItems)
                    .distinctUntilChanged()
                    .collect {
                        // The empty flag comes from the same list, so the two view properties
                        // never disagree.
                        view?.entries = it
                        view?.showEmpty = it.isEmpty()
                    }
            }

            presenterScope.launch {
                StateStoreUtils.map(
                    store.sharedFlow,
                    CapturePreferencesSelectors.enableSelectedEntrySubmit
                )
                    .distinctUntilChanged()
                    .collect { value -> view?.enableSubmit = value }
            }
            presenterScope.launch {
                StateStoreUtils.map(
                    store.sharedFlow,
                    CapturePreferencesSelectors.selectSelectedPreferenceEntry
                )
                    .distinctUntilChanged()
                    .collect { view?.selectedEntry = it }
            }

            // Caches the path and interaction id on every state emission, with no distinct filter,
            // so onSubmit can check them without suspending. Until the first emission both stay
            // null and onSubmit shows an error.
            presenterScope.launch {
                store.sharedFlow.collect {
                    selectedEntryPath = CapturePreferencesSelectors.selectedPreferenceEntryPath(it)
                    interactionId = CapturePreferencesSelectors.selectInteractionId(it)
                }
            }

        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
