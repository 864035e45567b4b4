/*
 * Keeps the customer attributes list screen's state as one entry of the global QuatatoState, keyed
 * by the state class's simple name. The extension property reads and writes that entry.
 * addCustomerAttributesListReducer chains a reducer onto the builder's combined one, so earlier
 * reducers run first and this one then recomputes its entry from the action. Other action types
 * leave the entry unchanged, and ClearState sets it to null.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * The identifier for [CustomerAttributesListState] entry in the
 * global state.
 */
val customerAttributesListStateName = "${CustomerAttributesListState::class.java.simpleName}"

/**
 * [CustomerAttributesListState] within [QuatatoState].
 *
 * Reading returns the state within the global [QuatatoState] if it exists, null, otherwise.
 * Writing sets the given state object to the global [QuatatoState].
 */
var QuatatoState?.customerAttributesListState: CustomerAttributesListState?
    get() = this?.items?.get(customerAttributesListStateName) as? CustomerAttributesListState
    set(value) {
        this?.set(customerAttributesListStateName, value)
    }

/**
 * Adds the [CustomerAttributesListState] reducer to [CombinedReducerBuilder].
 */
fun CombinedReducerBuilder.addCustomerAttributesListReducer() {
    val key = customerAttributesListStateName
    val nextReducer = customerAttributesListReducer()
    // Adding this reducer twice to one builder fails here, because seenKeys.add returns false for
    // a key it already holds.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    combined = Reducer { state, a ->
        val newState = lastReducer.invoke(state, a)
            ?: throw IllegalArgumentException("expected state returned for map based state")
        // A missing or wrongly typed entry is cast to null, which the inner reducer treats as the
        // initial state.
        newState.set(key, nextReducer.invoke(newState.items.get(key) as? CustomerAttributesListState, a))
        newState
    }
}

private fun customerAttributesListReducer(): Reducer<CustomerAttributesListState> = Reducer { s, action ->
    (action as? CustomerAttributesListAction)?.let {
        val state = s ?: CustomerAttributesListState()
        when (it) {
            is CustomerAttributesListAction.UpdateFilterByName -> {
                state.copy(displayFilterByName = it.name)
            }
            is CustomerAttributesListAction.UpdateSelectedCustomerAttribute -> {
                state.copy(selectedCustomerAttribute = it.customerAttribute)
            }
            is CustomerAttributesListAction.UpdateCustomerAttributes -> {
                state.copy(customerAttributes = it.customerAttributes)
            }
            // Null here makes the elvis branch run, which returns null again for ClearState and so
            // clears the entry.
            CustomerAttributesListAction.ClearState -> null
        }
    } ?: return@Reducer if (action is CustomerAttributesListAction.ClearState) null else s
}
