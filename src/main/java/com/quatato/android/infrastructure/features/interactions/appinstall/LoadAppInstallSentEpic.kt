/*
 * On every configuration update, reports whether the app-install interaction was already sent for
 * the current site key and thinstance. Each update emits a start action, then either a success
 * carrying that flag or a failure carrying the error. transformLatest cancels the run for an older
 * update as soon as a newer one arrives. The lookup flow runs on the IO dispatcher.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import com.quatato.android.infrastructure.configuration.selectSiteKey
import com.quatato.android.infrastructure.configuration.selectThinstance

fun loadAppInstallSentEpic(
    epicDispatchers: CoroutineDispatchers,
): Epic<QuatatoState> = Epic { actions, getState ->
    actions
        .filterIsInstance<ConfigurationAction.Update>()
        .transformLatest {
            emitAll(
                flow {
                    emit(AppInstallAction.LoadAppInstallSentStart)

                    emit(
                        try {
                            val state = getState()
                            val siteKey = selectSiteKey(state)
                            val thinstance = selectThinstance(state)

                            // A null preferences manager makes the expression null, which is not
                            // equal to true, so the result is a success with false rather than a
                            // failure.
                            AppInstallAction.LoadAppInstallSuccess(
                                OneInternalProvider.getPreferencesManager()?.let { value ->
                                    value.isAppInstallInteractionSent(siteKey, thinstance)
                                } == true
                            )
                        } catch (exception: Throwable) {
                            // Throwable is caught, so errors from reading state or from the
                            // selectors also end as this failure action.
                            AppInstallAction.LoadAppInstallFailure(null, exception)
                        }
                    )
                }.flowOn(epicDispatchers.io)
            )
        }
}
