/*
 * Holds orientation (portrait by default), optional dimensions and the SDK level, which is read
 * from Build.VERSION.SDK_INT when the state is created.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import android.os.Build
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions

data class PhoneConfigurationState(
        val orientation: Orientation = Orientation.PORTRAIT,
        val dimensions: Dimensions? = null,
        val androidSdkVersion: Int = Build.VERSION.SDK_INT
)
