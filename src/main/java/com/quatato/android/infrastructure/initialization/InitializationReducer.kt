/*
 * Reduces initialization actions into the state: only LifeCycleCallbacksRegistered changes it, and
 * AppCreated or any other action returns the state unchanged.
 */
package com.quatato.android.infrastructure.initialization

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

fun initializationReducer(): Reducer<QuatatoState> = Reducer { state, action ->
    when(action as? InitializationAction) {

        null -> state

        is InitializationAction.LifeCycleCallbacksRegistered -> {
            state.copy(isLifeCycleCallbacksRegistered = true)
        }
        InitializationAction.AppCreated -> state
    }
}
