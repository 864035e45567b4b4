package com.quatato.sdk.state.middleware.epic

import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Store
import com.quatato.sdk.state.StoreDispatcher
import com.quatato.sdk.state.middleware.Middleware
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow

internal fun <S> flowEpicMiddleware(
  collectorDispatcher: CoroutineDispatcher,
  epicDispatcher: CoroutineDispatcher,
  logger: Logger = Logger,
  throwErrors: Boolean = false,
  epics: List<Epic<S>> = emptyList()
) = object : Middleware<S> {
  override fun invoke(store: Store<S>) = object : Middleware.MiddlewareDispatch {
    // SupervisorJob keeps one failing epic from cancelling the others.
    val scope = CoroutineScope(collectorDispatcher + SupervisorJob())
    // The unbounded buffer keeps tryEmit from failing for lack of space.
    val actions = MutableSharedFlow<Any>(extraBufferCapacity = Int.MAX_VALUE)
    val collectors = epics.map { epic ->
      // Each epic reads its own buffer, which subscribes to the actions here: the epic itself
      // starts collecting later on epicDispatcher, and actions emitted before then still reach it.
      // The buffer stops when the epic ends.
      val epicActions = Channel<Any>(Channel.UNLIMITED)
      val forwarding = scope.launch(start = CoroutineStart.UNDISPATCHED) {
        actions.collect { epicActions.send(it) }
      }
      scope.launch(start = CoroutineStart.UNDISPATCHED) {
        epic.invoke(epicActions.receiveAsFlow()) { store.state }
            .flowOn(epicDispatcher)
            .onCompletion { forwarding.cancel() }
            .catch {
              // Either way this epic's flow ends here; epics that have not failed keep running.
              if (throwErrors) throw it
              logger.error(it)
            }
            .collect(object : FlowCollector<Any> {
              override suspend fun emit(value: Any) {
                try {
                  if (value !is EpicAction.NOOP) {
                    store.dispatch(value)
                  }
                } catch (e: Throwable) {
                  // Unless rethrown, a failed dispatch is skipped and later values are still
                  // collected.
                  logger.error(e)
                  if (throwErrors) throw e
                }
              }
            })
      }
    }

    override fun invoke(next: StoreDispatcher, action: Any): Any {
      // Epics receive the value returned by next, after the reducer has run, not the original
      // action.
      val returnValue = next.dispatch(action)

      return if (collectors.isNotEmpty()) {
        actions.tryEmit(returnValue).let {
          returnValue
        }
      } else {
        // No epics were configured, so nothing would collect the emitted actions.
        logger.warn { "No epics running. Were epics configured correctly?" }
        return returnValue
      }
    }
  }
}
