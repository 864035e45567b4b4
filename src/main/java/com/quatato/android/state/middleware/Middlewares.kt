/*
 * Builds the store enhancer for QuatatoState from a thunk middleware and an epic middleware, both
 * given the same logger.
 */
package com.quatato.android.state.middleware

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.applyMiddleware
import com.quatato.sdk.state.middleware.Enhancer
import com.quatato.sdk.state.middleware.thunk.thunkMiddleware
import com.quatato.state.getEpicMiddleware

internal fun getMiddlewares(logger: Logger, dispatchers: CoroutineDispatchers): Enhancer<QuatatoState> {

    // Only the epic middleware also receives the dispatchers, and it is listed after the thunk
    // middleware.
    return applyMiddleware(
        thunkMiddleware(logger),
        getEpicMiddleware(logger, dispatchers, false)
    )
}
