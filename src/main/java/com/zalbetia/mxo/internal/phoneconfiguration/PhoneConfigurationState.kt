/*
 * Holds the phone configuration kept in app state; unset fields default to portrait, no dimensions
 * and the running device's SDK level.
 */
package com.zalbetia.mxo.internal.phoneconfiguration

import android.os.Build
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.Dimensions

internal data class PhoneConfigurationState(
    val orientation: Orientation = Orientation.PORTRAIT,

    val dimensions: Dimensions? = null,

    val androidSdkVersion: Int = Build.VERSION.SDK_INT
)
