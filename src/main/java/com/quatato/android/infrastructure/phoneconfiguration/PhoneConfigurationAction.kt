/*
 * Actions that replace the orientation or the screen dimensions in the phone configuration state.
 * Dimensions may be null.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions

internal sealed class PhoneConfigurationAction {
    data class UpdateOrientation(val orientation: Orientation) : PhoneConfigurationAction()
    data class UpdateDimensions(val dimensions: Dimensions?) : PhoneConfigurationAction()
}
