package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.ui

import androidx.fragment.app.Fragment

/**
 * The customer attribute create screen. Its body (views, presenter) is not in the tree; the design time activity that would host
 * it is absent too (see the README).
 */
class CustomerAttributeCreateScopeFragment : Fragment()
