package com.zalbetia.mxo.internal.state

import com.zalbetia.mxo.internal.services.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Lets callback-style subscribers follow a [FlowStore]: each subscriber is called with every new
 * state on the main thread until its subscription is invoked.
 */
internal class SubscriberAdapter(private val store: FlowStore<*>) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @Suppress("UNCHECKED_CAST")
    fun <S> subscribe(subscriber: Store.Subscriber<S>): Store.Subscription {
        val job: Job = scope.launch {
            // The current state is skipped; only later states are delivered.
            (store as FlowStore<S>).stateFlow.drop(1).collect { subscriber.invoke(it) }
        }
        return Store.Subscription { job.cancel() }
    }

    /** The service locator key of the adapter. */
    object Key : ServiceLocator.Key
}
