package com.quatato.sdk.state.middleware.thunk

import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.middleware.Middleware
import com.quatato.sdk.state.middleware.Middleware.MiddlewareDispatch

@Suppress("FunctionName")
fun <T : Any> thunkMiddleware(logger: Logger): Middleware<T> =
    Middleware { store ->
        MiddlewareDispatch { next, action ->
            try {
                // A thunk that returns null falls through to the next dispatcher
                (action as? Thunk<T>)?.invoke(next) { store.state } ?: next.dispatch(action)
            } catch (e: ClassCastException) {
                // The as? cast checks only Thunk, not its state type, so a mismatched T can
                // surface as a ClassCastException inside invoke.
                logger.log(
                    ThunkCode.CLASS_CAST_EXCEPTION,
                    e
                )
                // On any failure the original action still continues down the chain.
                next.dispatch(action)
            } catch (e: Exception) {
                logger.log(
                    ThunkCode.THUNK_MIDDLEWARE_ERROR,
                    e
                )
                next.dispatch(action)
            }
        }
    }
