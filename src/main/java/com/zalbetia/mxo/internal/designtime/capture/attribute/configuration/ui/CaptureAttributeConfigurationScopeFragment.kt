package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui

import androidx.fragment.app.Fragment

/**
 * The capture attribute configuration screen. Its body (views, presenter) is not in the tree; the design time activity that would host
 * it is absent too (see the README).
 */
internal class CaptureAttributeConfigurationScopeFragment : Fragment()
