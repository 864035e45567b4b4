package com.quatato.sdk.state

import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.middleware.Enhancer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.concurrent.write

/**
 * Core construct for creating a [Store].
 *
 * The [createStore] function accepts:
 *
 *  * An initial state used to seed this [Store]. Once the [Store] is created, a
 *  [StoreAction.Initialize] action is [Store.dispatch]'ed.
 *
 *  * A throwErrors flag - whether errors are rethrown after being logged.
 *
 *  * A [Reducer] - the primary reducer of this [Store].
 *
 *  * An [Enhancer] - used to add additional functionality to the [Store] dispatch cycle.
 *
 *  * A [Logger] - this [Store] specific instance of [Logger]
 */
@JvmOverloads
fun <S : Any> createStore(
    initialState: S,
    throwErrors: Boolean = false,
    reducer: Reducer<S> = Reducer { state, _ -> state },
    enhancer: Enhancer<S> = Enhancer { it },
    logger: Logger = Logger
): Store<S> {

  // The enhancer wraps the store creator. The store is then built from the given reducer and
  // initial state.
  val storeCreator = enhancer.enhance { theReducer, theState ->
    object : Store<S> {

      private var storeReducer: Reducer<S> = theReducer
      private var _state: S = theState
      // Replaced with a new list on each change, so a list read earlier never changes.
      private var subscribers: List<Store.Subscriber<S>> = listOf()

      private val isDispatching = AtomicBoolean(false)

      private val dispatchLock = ReentrantReadWriteLock()
      private val subscribersLock = ReentrantReadWriteLock()

      override val state: S
        get() = dispatchLock.readLock().withLock {
          _state
        }

      override fun dispatch(action: Any): Any {
        runCatching {
          // A reducer that dispatches ends up here, on the thread that holds the lock. The
          // exception is logged as a dispatch error and rethrown only if throwErrors is set.
          // Another thread waits for the lock.
          if (dispatchLock.isWriteLockedByCurrentThread) throw IllegalReducerDispatchException()
          dispatchLock.write {
            try {
              isDispatching.set(true)
              _state = storeReducer(_state, action)
            } finally {
              isDispatching.set(false)
            }
          }
        }.onFailure {
          logger.log(StoreCode.DISPATCH_ERROR, it)
          if (throwErrors) throw it
        }
        // Subscribers are called outside the lock, using a snapshot. Subscribing or unsubscribing
        // during a callback does not affect the current round.
        runCatching {
          subscribersLock.readLock()
              .withLock { subscribers }
              .toList()
              .forEach { it(_state) }
        }.onFailure {
          logger.error(it)
          if (throwErrors) throw it
        }
        // The action is returned unchanged.
        return action
      }

      // Fails while a reducer is running. Unless throwErrors is set, it logs and returns a
      // subscription that does nothing.
      override fun subscribe(subscriber: Store.Subscriber<S>): Store.Subscription =
          runCatching {
            if (isDispatching.get()) throw IllegalSubscribeError()
            subscribersLock.write {
              subscribers = subscribers + subscriber
            }
          }
              .map {
                Store.Subscription {
                  runCatching {
                    if (isDispatching.get()) throw IllegalUnsubscribeError()
                    subscribersLock.write {
                      // Removes one occurrence only. A subscriber added twice needs two
                      // unsubscribes.
                      subscribers = subscribers - subscriber
                    }
                  }.onFailure { e ->
                    logger.error(e)
                    if (throwErrors) throw e
                  }
                }
              }
              .getOrElse { e ->
                logger.error(e)
                if (throwErrors) throw e
                Store.Subscription {}
              }

      // Dispatching afterwards recomputes the state with the new reducer.
      override fun replaceReducer(nextReducer: Reducer<S>) {
        storeReducer = nextReducer

        // Dispatch StoreAction.ReplaceReducer
        dispatch(StoreAction.ReplaceReducer)
      }
    }
  }.create(reducer, initialState)

  // Dispatch StoreAction.Initialize
  storeCreator.dispatch(StoreAction.Initialize)

  return storeCreator
}
