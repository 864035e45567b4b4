/*
 * Actions that the proposition list reducer handles to change its state slice.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

internal sealed class PropositionsListAction {

    internal data class UpdateFilterByName(val name: Name?) : PropositionsListAction()

    internal data class UpdateSelectedProposition(val proposition: Proposition?) : PropositionsListAction()

    /**
     * The reducer also clears the current selection when it applies this action.
     */
    internal data class UpdatePropositions(val propositions: List<Proposition>) : PropositionsListAction()

    /**
     * The reducer sets the slice to null.
     */
    internal object ClearState : PropositionsListAction()
}
