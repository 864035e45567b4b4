/*
 * Reads device information from the state and shapes it for different callers. A root selector
 * takes the device-information slice, an unsafe selector pulls the DeviceInformation out of it,
 * and safe selectors built on that one report whether it is set, give the application name, and
 * build the DeviceInfo request payload. The payload selector also reads the city/country opt-out
 * selector. The get* functions apply these selectors to a given state.
 */
@file:JvmName("DeviceInformationSelectors")

package com.quatato.android.infrastructure.features.interactions

import com.quatato.android.domain.features.interactions.DeviceInformation
import com.quatato.android.infrastructure.features.optout.optedOutOfCityCountryDetection
import com.quatato.android.infrastructure.server.entitys.DeviceInfo
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector

private val root: Selector<QuatatoState, DeviceInformationState?> = Selector { state -> state?.deviceInformationState }

private val deviceInfo = root.createUnsafeSelector { state: DeviceInformationState? ->
    state?.deviceInformation
}

/**
 * Only a present record with a non-empty application name counts as set, so a record built from an
 * empty package name reads as unset.
 */
val isDeviceInformationSet = deviceInfo.createSafeSelector { information: DeviceInformation? ->
    information != null && information.applicationName.value.isNotEmpty()
}

/**
 * Gives an empty string when no information is stored.
 */
val applicationName = deviceInfo.createSafeSelector { information: DeviceInformation? ->
    information?.applicationName?.value ?: ""
}

val interactionRequestDeviceInfo =
    deviceInfo.createSafeSelector(optedOutOfCityCountryDetection) { information: DeviceInformation?, optedOut: Boolean ->
        information?.let {
            DeviceInfo().apply {
                appName = it.applicationName.value
                appVersion = it.applicationVersion.value
                osVersion = it.operatingSystemVersion.value
                osName = it.operatingSystemName.value
                deviceType = it.deviceType.value
                manufacturer = it.deviceManufacture.value
                model = it.deviceModel.value
                locale = it.deviceLocale.value
                // When the user has opted out, the IP address is left null. Otherwise the stored
                // value is passed on.
                ipAddress = if (optedOut) null else it.deviceIpAddress.value
                // Location fields are only sent once a location update has happened
                if (it.deviceLocationLastUpdate.value != 0L) {
                    // A last-update time of 0 means there has been no update, so the latitude,
                    // longitude and accuracy stay unset.
                    locLatitude = it.deviceLatitude.value
                    locLongitude = it.deviceLongitude.value
                    locHorzAccuracy = it.deviceHorizontalAccuracy.value
                    locLastUpdated = it.deviceLocationLastUpdate.value
                }
            }
        } ?: DeviceInfo().apply {
            // With no stored information the result is still a blank DeviceInfo and never null.
            // The opted-out branch only sets the IP address.
            if (optedOut) ipAddress = null
        }
    }

fun getApplicationName(state: QuatatoState) = applicationName(state)
fun getInteractionRequestDeviceInfo(state: QuatatoState) = interactionRequestDeviceInfo(state)

fun getDeviceInformation(state: QuatatoState) = deviceInfo(state)
fun getIsDeviceInformationSet(state: QuatatoState) = isDeviceInformationSet(state)
