package com.quatato.android.infrastructure.features.pokerchip

import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivity
import com.quatato.android.infrastructure.authentication.isAuthenticated
import com.quatato.android.infrastructure.features.login.openLoginScreen
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.changeSdkMode
import com.quatato.android.infrastructure.features.sdkmode.selectSdkMode
import com.quatato.android.state.QuatatoState
import com.quatato.android.state.map
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Shows the pokerchip while the SDK is in admin mode and nothing else covers the screen, shows it
 * as loading while the admin data loads, and follows the SDK mode.
 */
internal class StateConnectedPokerchipPresenter @JvmOverloads constructor(
    private val store: FlowStore<QuatatoState>,
    logger: Logger = Logger,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers,
) : BasePresenter<PokerchipView>(logger, dispatchers), PokerchipPresenter {

    override fun attach(theView: PokerchipView) {
        super.attach(theView)
        presenterScope.launch {
            // The chip sits on the resumed activity's content: follow it, and show it there if it is visible.
            store.stateFlow.map(selectOnResumedActivity).distinctUntilChanged()
                .collect { activity ->
                    activity?.let {
                        view?.setActivity(it)
                        view?.setVisible(PokerchipSelectors.isPokerchipVisible(store.state))
                    }
                }
        }
        presenterScope.launch {
            store.stateFlow.map(PokerchipSelectors.isPokerchipVisible).distinctUntilChanged()
                .collect { view?.setVisible(it) }
        }
        presenterScope.launch {
            store.stateFlow.map(PokerchipSelectors.isPokerchipLoading).distinctUntilChanged()
                .collect { view?.setLoading(it) }
        }
        presenterScope.launch {
            store.stateFlow.map(selectSdkMode).distinctUntilChanged()
                .collect { mode -> mode?.let { view?.transitionUI(it) } }
        }
    }

    /** Not logged in yet: the tap opens the login screen; logged in: it turns design time on or off. */
    override fun onPokerchipClicked() {
        if (!isAuthenticated(store.state)) {
            store.dispatch(openLoginScreen())
            return
        }
        val mode = selectSdkMode(store.state)
        store.dispatch(changeSdkMode(if (mode == SdkMode.DESIGN_TIME_ON) SdkMode.DESIGN_TIME_OFF else SdkMode.DESIGN_TIME_ON))
    }
}
