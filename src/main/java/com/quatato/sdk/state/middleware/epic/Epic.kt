/*
 * Turns a flow of actions, plus a state getter, into a flow of output actions.
 */
package com.quatato.sdk.state.middleware.epic

import kotlinx.coroutines.flow.Flow

fun interface Epic<S> {
  operator fun invoke(actions: Flow<Any>, getState: () -> S): Flow<Any>
}
