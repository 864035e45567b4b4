package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * The identifier for [CustomerAttributeCreateState] entry in the global state.
 */
val customerAttributeCreateStateName = "${CustomerAttributeCreateState::class.java.simpleName}"

/**
 * [CustomerAttributeCreateState] within [QuatatoState].
 *
 * Reading returns the state within the global [QuatatoState] if it exists, null, otherwise.
 * Writing sets the given state object to the global [QuatatoState].
 */
var QuatatoState?.customerAttributeCreateState: CustomerAttributeCreateState?
    get() = this?.items?.get(customerAttributeCreateStateName) as? CustomerAttributeCreateState
    set(value) {
        // On a null state receiver the write is silently skipped.
        this?.set(customerAttributeCreateStateName, value)
    }

/**
 * Adds the [CustomerAttributeCreateState] reducer to [CombinedReducerBuilder].
 */
fun CombinedReducerBuilder.addCustomerAttributeCreateReducer() {
    val key = customerAttributeCreateStateName
    val nextReducer = customerAttributesListReducer()
    // Adding the same key twice throws IllegalArgumentException, so this slice is registered once
    // per builder.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    // Wraps the earlier combined reducer: it runs first and must return a state, then this slice
    // is updated.
    combined = Reducer { state, a ->
        val newState = lastReducer.invoke(state, a)
            ?: throw IllegalArgumentException("expected state returned for map based state")
        newState.set(key, nextReducer.invoke(newState.items.get(key) as? CustomerAttributeCreateState, a))
        newState
    }
}

private fun customerAttributesListReducer(): Reducer<CustomerAttributeCreateState> = Reducer { s, action ->
    (action as? CustomerAttributeCreateAction)?.let {
        val state = s ?: CustomerAttributeCreateState()
        when (it) {
            is CustomerAttributeCreateAction.UpdateCustomerAttributeToCreate -> {
                state.copy(customerAttributeToCreate = it.customerAttribute)
            }
            // Null falls through to the elvis below, which also gives null for ClearState; other
            // actions return the slice unchanged.
            CustomerAttributeCreateAction.ClearState -> null
        }
    } ?: return@Reducer if (action is CustomerAttributeCreateAction.ClearState) null else s
}
