package com.zalbetia.mxo.internal.state

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's store. A dispatched [Thunk] is run with the locator, this store and the current state;
 * any other action is reduced synchronously, the new state is published to [stateFlow],
 * [sharedFlow] and the subscribers, and then the action is offered to the epics, whose output
 * actions are dispatched in turn.
 */
internal class FlowStoreImpl(
    private var reducer: Reducer<QuatatoState>,
    private val serviceLocator: ServiceLocator?,
    private val logger: Logger,
    epics: List<Epic<QuatatoState>> = emptyList(),
    initialState: QuatatoState = QuatatoState(),
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : FlowStore<QuatatoState> {

    private val lock = Any()
    private var reducing = false
    private val _stateFlow = MutableStateFlow(initialState)
    private val _sharedFlow = MutableSharedFlow<QuatatoState>(replay = 1, extraBufferCapacity = 64)
    private val actions = MutableSharedFlow<Any>(extraBufferCapacity = 256)
    private val subscribers = CopyOnWriteArrayList<Store.Subscriber<QuatatoState>>()

    init {
        epics.forEach { epic ->
            // Each epic reads its own buffer, which subscribes to the actions here, before any
            // dispatch: an epic may start collecting later (on its own dispatcher), and actions
            // dispatched before then still reach it. The buffer stops when the epic ends.
            val epicActions = Channel<Any>(Channel.UNLIMITED)
            val forwarding = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                actions.collect { epicActions.send(it) }
            }
            scope.launch {
                epic.invoke(serviceLocator, epicActions.receiveAsFlow(), { state })
                    .catch { logger.error(it) }
                    .onCompletion { forwarding.cancel() }
                    .collect { dispatch(it) }
            }
        }
    }

    override val stateFlow: StateFlow<QuatatoState> get() = _stateFlow.asStateFlow()

    override val sharedFlow: SharedFlow<QuatatoState> get() = _sharedFlow.asSharedFlow()

    override val state: QuatatoState get() = _stateFlow.value

    override fun subscribe(subscriber: Store.Subscriber<QuatatoState>): Store.Subscription {
        synchronized(lock) {
            if (reducing) throw IllegalSubscribeError("A reducer is running; subscribe afterwards.")
        }
        subscribers += subscriber
        return Store.Subscription { subscribers -= subscriber }
    }

    override fun replaceReducer(nextReducer: Reducer<QuatatoState>) {
        synchronized(lock) { reducer = nextReducer }
    }

    @Suppress("UNCHECKED_CAST")
    override fun dispatch(action: Any): Any {
        if (action is Thunk<*>) {
            val locator = serviceLocator ?: ServiceLocator.instance
            if (locator == null) {
                logger.error { "No service locator to run $action" }
            } else {
                (action as Thunk<QuatatoState>).invoke(locator, this) { state }
            }
            return action
        }
        val newState = synchronized(lock) {
            reducing = true
            try {
                (reducer(_stateFlow.value, action) ?: QuatatoState()).also { _stateFlow.value = it }
            } finally {
                reducing = false
            }
        }
        _sharedFlow.tryEmit(newState)
        subscribers.forEach { subscriber ->
            try {
                subscriber.invoke(newState)
            } catch (e: Exception) {
                logger.error(e)
            }
        }
        actions.tryEmit(action)
        return action
    }
}
