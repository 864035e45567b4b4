package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.ui

import androidx.fragment.app.Fragment

/**
 * The screen choosing an app preference to capture. Its body (views, presenter) is not in the tree; the design time activity that would host
 * it is absent too (see the README).
 */
internal class CaptureAttributePreferencesScopeFragment : Fragment()
