/*
 * Defines the actions that update the phone configuration, and a lookup of that state under its
 * class's simple name in the QuatatoState items map.
 */
package com.zalbetia.mxo.internal.phoneconfiguration

import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.Dimensions
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * Screen orientation.
 */
internal enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}

/**
 * Actions on the phone configuration: an orientation change and new window measures.
 */
internal sealed class PhoneConfigurationAction {
    data class PhoneConfigurationUpdateOrientation(val orientation: Orientation) : PhoneConfigurationAction()

    data class PhoneConfigurationUpdateDimensions(val dimensions: Dimensions?) : PhoneConfigurationAction()
}

internal val phoneConfigurationStateName: String = PhoneConfigurationState::class.simpleName!!

/**
 * Null when the state is null, has no entry under that name, or holds another type there.
 */
internal fun QuatatoState?.getPhoneConfigurationState(): PhoneConfigurationState? =
    this?.items?.get(phoneConfigurationStateName) as? PhoneConfigurationState
