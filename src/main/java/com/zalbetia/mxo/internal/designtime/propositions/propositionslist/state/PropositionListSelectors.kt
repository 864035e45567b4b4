/*
 * Derives the proposition list screen's data from the state slice. The selectors give the raw
 * list, the name filter, the selection, a list sorted by name, the filtered display list and
 * whether submitting is allowed. Each selector builds on the root slice selector or on other
 * selectors in this file.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * This is null when the slice is absent, and the selectors built on it fall back to defaults.
 */
private val root: Selector<QuatatoState, PropositionsListState?> = Selector { state ->
    state.getPropositionsListState()
}

internal val selectPropositionsList: Selector<QuatatoState, List<Proposition>> = createSafeSelector(
    root,
    { it?.propositions ?: emptyList() }
)

internal val selectPropositionsListFilterByName: Selector<QuatatoState, Name?> = createUnsafeSelector(
    root,
    { it?.filterByName }
)

internal val selectPropositionsListSelectedProposition: Selector<QuatatoState, Proposition?> = createUnsafeSelector(
    root,
    { it?.selectedProposition }
)

/**
 * Propositions with null names sort first, because sortedBy places null keys before others.
 */
internal val propositionsListSorted = createSafeSelector(
    selectPropositionsList,
    { propositions: List<Proposition> -> propositions.sortedBy { it.name?.value } }
)

internal val propositionsListDisplay = createSafeSelector(
    propositionsListSorted,
    selectPropositionsListFilterByName,
    { allPropositions: List<Proposition>, name: Name? ->
        name?.value?.lowercase().let { searchText ->
            if (allPropositions.isNotEmpty() && !searchText.isNullOrEmpty()) {
                // The match is a case-insensitive substring check. For example, the filter "car"
                // keeps "Credit Card" and drops propositions with null names.
                allPropositions.filter { it.name?.value?.lowercase()?.contains(searchText) == true }
                    .sortedWith { first, second -> compareValues(first.name?.value, second.name?.value) }
            } else {
                // An empty or null filter shows the full sorted list.
                allPropositions
            }
        }
    }
)

/**
 * Submit is enabled only once a proposition is selected.
 */
internal val propositionsListSubmitEnabled = createSafeSelector(
    selectPropositionsListSelectedProposition,
    { it != null }
)
