package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui

import androidx.fragment.app.Fragment

/**
 * The customer attributes list screen. Its body (views, presenter) is not in the tree; the design time activity that would host
 * it is absent too (see the README).
 */
class CustomerAttributesListScopeFragment : Fragment()
