/*
 * Describes the navigation target that opens the proposition list screen by giving its tag, its
 * title resource and its fragment class.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.directions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.ui.PropositionListScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

internal object PropositionListDirection : NavigationDirection() {

    override val tag = "PropositionListDirection"
    override val titleId = R.string.th_select_proposition
    override val fragment: Class<out Fragment> = PropositionListScopeFragment::class.java
    /**
     * No arguments are passed, so the fragment starts without extras.
     */
    override val arguments: Bundle? = null
}
