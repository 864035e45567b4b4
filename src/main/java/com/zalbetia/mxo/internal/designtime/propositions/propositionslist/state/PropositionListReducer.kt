/*
 * Reduces proposition list actions into a PropositionsListState slice, which is stored in the
 * shared QuatatoState map under the class's simple name. The getter and setter read and write that
 * slice. addPropositionsListReducer chains the slice reducer after any reducers already combined.
 * Each action therefore runs through the earlier reducers first and then updates this slice.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state

import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * This is the key for the slice in QuatatoState items, and the getter, the setter and the combined
 * reducer all use it.
 */
internal val propositionsListStateName: String = PropositionsListState::class.java.simpleName

internal fun QuatatoState?.getPropositionsListState(): PropositionsListState? {
    return this?.items?.get(propositionsListStateName) as? PropositionsListState
}

internal fun QuatatoState?.setPropositionsListState(value: PropositionsListState?) {
    this?.set(propositionsListStateName, value)
}

internal fun CombinedReducerBuilder.addPropositionsListReducer() {
    val key = propositionsListStateName
    val nextReducer = propositionsListReducer()
    // Registering this reducer twice throws, because both copies would write the same key.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    // Runs the previously combined reducers first, then stores this reducer's result under its key.
    combined = Reducer<QuatatoState> { state, a ->
        val newState = requireNotNull(lastReducer.invoke(state, a)) { "expected state returned for map based state" }
        // A missing entry, or one of another type, reaches the slice reducer as null.
        newState.set(key, nextReducer.invoke(newState.items[key] as? PropositionsListState, a))
        newState
    }
}

private fun propositionsListReducer(): Reducer<PropositionsListState> = Reducer<PropositionsListState> reducer@{ state, action ->
    when (action) {
        is PropositionsListAction -> {
            // A null slice is treated as a fresh default state.
            return@reducer with(state ?: PropositionsListState()) {
                when (action) {
                    // Returning null stores null for the slice's key.
                    PropositionsListAction.ClearState -> null
                    is PropositionsListAction.UpdatePropositions -> {
                        // A new list drops the old selection, since it may not be in the new list.
                        copy(propositions = action.propositions, selectedProposition = null)
                    }
                    is PropositionsListAction.UpdateFilterByName -> {
                        copy(filterByName = action.name)
                    }
                    is PropositionsListAction.UpdateSelectedProposition -> {
                        copy(selectedProposition = action.proposition)
                    }
                }
            }
        }
        is CustomerAttributesListAction.ClearState -> {
            return@reducer null
        }
        else -> {}
    }
    // Unrelated actions leave the slice unchanged.
    state
}
