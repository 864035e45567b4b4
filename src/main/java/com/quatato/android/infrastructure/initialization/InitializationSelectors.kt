/*
 * Reads whether lifecycle callbacks are registered, treating a null state as false; the function
 * wraps the selector for direct calls.
 */
package com.quatato.android.infrastructure.initialization

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector

val selectIsLifecycleCallbacksRegistered = Selector<QuatatoState, Boolean> { state ->
  state?.isLifeCycleCallbacksRegistered == true
}

fun getIsLifecycleCallbacksRegistered(quatatoState: QuatatoState): Boolean =
    selectIsLifecycleCallbacksRegistered(quatatoState)
