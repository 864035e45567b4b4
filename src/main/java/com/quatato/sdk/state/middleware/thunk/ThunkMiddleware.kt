package com.quatato.sdk.state.middleware.thunk

import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.middleware.Middleware
import com.quatato.sdk.state.middleware.Middleware.MiddlewareDispatch

@Suppress("FunctionName")
fun <T : Any> thunkMiddleware(logger: Logger): Middleware<T> =
    Middleware { store ->
        MiddlewareDispatch { next, action ->
            val result = try {
                (action as? Thunk<T>)?.invoke(next) { store.state }
            } catch (e: ClassCastException) {
                // The as? cast checks only Thunk, not its state type, so a mismatched T can
                // surface as a ClassCastException inside invoke.
                logger.log(
                    ThunkCode.CLASS_CAST_EXCEPTION,
                    e
                )
                null
            } catch (e: Exception) {
                logger.log(
                    ThunkCode.THUNK_MIDDLEWARE_ERROR,
                    e
                )
                null
            }
            // A plain action, a thunk that returns null and a failed thunk all continue down the
            // chain once; a failure further down is not caught here, so nothing is dispatched twice.
            result ?: next.dispatch(action)
        }
    }
