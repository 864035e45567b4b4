package com.zalbetia.mxo.internal.designtime.adminconfig.ui

import androidx.fragment.app.Fragment

/**
 * The SDK settings screen (log to file). Its body (views, presenter) is not in the tree; the design time activity that would host
 * it is absent too (see the README).
 */
internal class AdminConfigScopeFragment : Fragment()
