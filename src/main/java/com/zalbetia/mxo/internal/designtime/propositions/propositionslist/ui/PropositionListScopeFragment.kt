package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.ui

import androidx.fragment.app.Fragment

/**
 * The proposition selection screen. Its body (views, presenter) is not in the tree; the design time activity that would host
 * it is absent too (see the README).
 */
internal class PropositionListScopeFragment : Fragment()
