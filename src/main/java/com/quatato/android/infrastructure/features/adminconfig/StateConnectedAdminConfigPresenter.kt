/*
 * Bridges the admin config view and the shared FlowStore: user actions become dispatched store
 * actions, and state changes flow back to the view. Attaching starts two collectors in
 * presenterScope. One mirrors the logging-to-file flag into the view, and the other closes the
 * view when the state reports the screen closed.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.android.state.QuatatoState
import com.quatato.android.state.map
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import com.quatato.android.infrastructure.features.adminconfig.sdkconfig.openSdkConfig

class StateConnectedAdminConfigPresenter @JvmOverloads constructor(
    private val store: FlowStore<QuatatoState>,
    logger: Logger = Logger,
    epicDispatchers: CoroutineDispatchers = CoroutineDispatchers,
) :
    BasePresenter<AdminConfigView>(logger, epicDispatchers),
    AdminConfigPresenter {

    override fun enabledLogging(enable: Boolean) {
        // This only dispatches the request; the view's enabled state changes later, through the
        // collector started in attach, once the store's state reflects it.
        store.dispatch(AdminConfigAction.EnableLogToFile(enable))
    }

    override fun onShareLog() {
        store.dispatch(shareLogFiles())
    }

    override fun onSdkConfigClicked() {
        store.dispatch(openSdkConfig())
    }

    override fun attach(theView: AdminConfigView) {
        super.attach(theView)

        try {
            presenterScope.launch {
                // distinctUntilChanged stops repeated emissions of the same flag from calling
                // setEnabled again.
                store.sharedFlow
                    .map(selectIsLoggingToFile)
                    .distinctUntilChanged()
                    .collect { value ->
                        view?.setEnabled(value)
                    }
            }

            // Close the view once the state reports the admin config screen as closed
            presenterScope.launch {
                store.sharedFlow
                    .map(selectIsAdminConfigScreenOpen)
                    .distinctUntilChanged()
                    .collect { value ->
                        if (!value) {
                            // The safe call means an emission while no view is attached does
                            // nothing.
                            view?.closeAdminConfig()
                        }
                    }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
