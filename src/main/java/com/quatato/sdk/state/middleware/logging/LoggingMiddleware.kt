/*
 * Wraps each dispatch so the store state is read before and after the rest of the chain runs, then
 * logs the action and both states at verbose level.
 */
package com.quatato.sdk.state.middleware.logging

import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.middleware.Middleware
import com.quatato.sdk.state.middleware.Middleware.MiddlewareDispatch

@Suppress("FunctionName")
fun <S : Any> loggingMiddleware(logger: Logger): Middleware<S> =
    Middleware { store ->
        MiddlewareDispatch { next, action ->
            val oldState = store.state
            val dispatch = next.dispatch(action)
            // This is read only after next returns, so it reflects whatever the rest of the chain
            // did.
            val newState = store.state
            logger.verbose {
                """
            |"Action: $action"
            |oldState:
            |$oldState
            |newState:
            |$newState
        """.trimMargin()
            }
            dispatch
        }
    }
