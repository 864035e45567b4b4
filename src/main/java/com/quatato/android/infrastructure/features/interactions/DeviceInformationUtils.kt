/*
 * Collects device details from an Android Context and the Build constants, and converts them into
 * the DeviceInfo server entity. The two helpers that can throw log the exception and return null.
 * The collector then turns that null into an empty string. getDeviceInfo runs collection and then
 * conversion, and reads the opt-out flag from the given state.
 */
@file:JvmName("DeviceInformationUtils")

package com.quatato.android.infrastructure.features.interactions

import android.content.Context
import android.os.Build
import com.quatato.OneInternalProvider
import com.quatato.R
import com.quatato.android.domain.features.interactions.ApplicationName
import com.quatato.android.domain.features.interactions.ApplicationVersion
import com.quatato.android.domain.features.interactions.DeviceInformation
import com.quatato.android.domain.features.interactions.DeviceLocale
import com.quatato.android.domain.features.interactions.DeviceManufacture
import com.quatato.android.domain.features.interactions.DeviceModel
import com.quatato.android.domain.features.interactions.DeviceType
import com.quatato.android.domain.features.interactions.OperatingSystemName
import com.quatato.android.domain.features.interactions.OperatingSystemVersion
import com.quatato.android.infrastructure.features.optout.optedOutOfCityCountryDetection
import com.quatato.android.infrastructure.server.entitys.DeviceInfo
import com.quatato.android.state.QuatatoState
import java.util.Locale

/**
 * Missing values become empty strings and the OS name is fixed. The locale comes from the default
 * Locale's toString, for example "en_US". Location and IP fields are not passed, so they keep
 * DeviceInformation's defaults.
 */
fun Context.getDeviceInformation(): DeviceInformation = DeviceInformation(
    applicationName = ApplicationName(value = packageName ?: ""),
    applicationVersion = ApplicationVersion(value = getApplicationVersion() ?: ""),
    operatingSystemVersion = OperatingSystemVersion(value = Build.VERSION.RELEASE ?: ""),
    operatingSystemName = OperatingSystemName(value = "ANDROID"),
    deviceType = DeviceType(value = getDeviceType() ?: ""),
    deviceManufacture = DeviceManufacture(value = Build.MANUFACTURER ?: ""),
    deviceModel = DeviceModel(value = Build.MODEL ?: ""),
    deviceLocale = DeviceLocale(value = Locale.getDefault().toString())
)

fun Context.getDeviceType(): String? = try {
    // The tablet flag comes from a boolean resource. A missing resource throws, which leads to
    // null.
    if (this.resources.getBoolean(R.bool.th_boolean_is_tablet)) "TABLET"
    else "SMARTPHONE"
} catch (e: Exception) {
    OneInternalProvider.getLogger().error(e)
    null
}

fun Context.getApplicationVersion(): String? = try {
    // A package that can't be found throws and gives null. A versionName that is itself null also
    // gives null.
    this.packageManager.getPackageInfo(this.packageName, 0).versionName
} catch (e: Exception) {
    OneInternalProvider.getLogger().error(e)
    null
}

/**
 * A null context gives null instead of a DeviceInfo.
 */
fun Context?.getDeviceInfo(state: QuatatoState): DeviceInfo? =
    this?.getDeviceInformation()
        ?.toDeviceInfo(state = state)

private fun DeviceInformation.toDeviceInfo(state: QuatatoState): DeviceInfo =
    DeviceInfo().apply {
        appName = this@toDeviceInfo.applicationName.value
        appVersion = this@toDeviceInfo.applicationVersion.value
        deviceType = this@toDeviceInfo.deviceType.value
        model = this@toDeviceInfo.deviceModel.value
        manufacturer = this@toDeviceInfo.deviceManufacture.value
        // Location fields are copied without checking the last-update time.
        locLastUpdated = this@toDeviceInfo.deviceLocationLastUpdate.value
        locHorzAccuracy = this@toDeviceInfo.deviceHorizontalAccuracy.value
        locLongitude = this@toDeviceInfo.deviceLongitude.value
        locLatitude = this@toDeviceInfo.deviceLatitude.value
        locale = this@toDeviceInfo.deviceLocale.value
        osVersion = this@toDeviceInfo.operatingSystemVersion.value
        // The IP address is only ever cleared here and is never copied from DeviceInformation.
        if (optedOutOfCityCountryDetection(state)) {
            ipAddress = null
        }
        osName = this@toDeviceInfo.operatingSystemName.value
    }
