package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

/**
 * The proposition list screen: the propositions, the name filter and the selection.
 */
internal data class PropositionsListState(
    val propositions: List<Proposition>? = null,
    val filterByName: Name? = null,
    val selectedProposition: Proposition? = null,
)
