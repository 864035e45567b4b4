/*
 * Keeps the fetched device information in the combined state and converts it into the object sent
 * to the v2 interaction API. addDeviceInformationReducer wraps the reducer built so far: it runs
 * that reducer first, replaces this slice only on a fetch-success action, and otherwise puts the
 * previous slice back. The selector reads the slice to give the app name, and toDeviceObject
 * copies each present field into its wire object.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import com.zalbetia.mxo.internal.runtime.v2.objects.AppLocaleObject
import com.zalbetia.mxo.internal.runtime.v2.objects.AppNameObject
import com.zalbetia.mxo.internal.runtime.v2.objects.AppVersionObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceLatitudeObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceLongitudeObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceManufacturerObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceModelObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceTypeObject
import com.zalbetia.mxo.internal.runtime.v2.objects.HorizontalAccuracyObject
import com.zalbetia.mxo.internal.runtime.v2.objects.IpAddressObject
import com.zalbetia.mxo.internal.runtime.v2.objects.LocationLastUpdateObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OperatingSystemNameObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OperatingSystemVersionObject
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/** The device information sent with interactions, once fetched. */
data class DeviceInformationState(val deviceInformation: DeviceInformation? = null)

/**
 * Key of this slice in the state map; the reducer and the getter below must both use it.
 */
internal val deviceInformationStateName: String = DeviceInformationState::class.simpleName!!

internal val QuatatoState?.deviceInformationState: DeviceInformationState?
    get() = this?.items?.get(deviceInformationStateName) as? DeviceInformationState

/**
 * Call this once per builder: a second call finds the key already in seenKeys and throws
 * IllegalArgumentException.
 */
internal fun CombinedReducerBuilder.addDeviceInformationReducer() {
    val key = deviceInformationStateName
    require(seenKeys.add(key)) { "Key $key has already been added." }
    // Captured before combined is reassigned, so the new reducer calls the earlier chain rather
    // than itself.
    val lastReducer = combined
    combined = Reducer { state, action ->
        val newState = requireNotNull(lastReducer.invoke(state, action)) {
            "expected state returned for map based state"
        }
        // A missing slice, or one of another type, reads as null.
        val slice = newState.items[key] as? DeviceInformationState
        newState.set(
            key,
            if (action is DeviceInformationAction.DeviceInformationFetchSuccess) {
                // A fetch success replaces the whole slice, and any other action keeps the slice
                // as it was.
                DeviceInformationState(action.deviceInformation)
            } else {
                slice
            },
        )
        newState
    }
}

private val root: Selector<QuatatoState, DeviceInformationState?> = Selector { it.deviceInformationState }

/** The app name of the fetched device information, "" before it is fetched. */
internal val selectDeviceInformationApplicationName: Selector<QuatatoState, String> =
    createUnsafeSelector(root) { it?.deviceInformation?.appName?.value.orEmpty() }

/**
 * App name, device type and operating system name are always set, and the enums are sent by
 * constant name, for example TABLET. Every other field is null when absent.
 */
internal fun DeviceInformation.toDeviceObject(): DeviceObject =
    DeviceObject(
        appName = AppNameObject(appName.value),
        appVersion = appVersion?.let { AppVersionObject(it.value) },
        deviceManufacturer = deviceManufacturer?.let { DeviceManufacturerObject(it.value) },
        deviceModel = deviceModel?.let { DeviceModelObject(it.value) },
        deviceType = DeviceTypeObject(deviceType.name),
        ipAddress = ipAddress?.let { IpAddressObject(it.value) },
        locationHorizontalAccuracy = locationHorizontalAccuracy?.let { HorizontalAccuracyObject(it.value) },
        locationLastUpdated = locationLastUpdated?.let { LocationLastUpdateObject(it.value) },
        locationLatitude = locationLatitude?.let { DeviceLatitudeObject(it.value) },
        locationLongitude = locationLongitude?.let { DeviceLongitudeObject(it.value) },
        locale = locale?.let { AppLocaleObject(it.value) },
        operatingSystemName = OperatingSystemNameObject(operatingSystemName.name),
        operatingSystemVersion = operatingSystemVersion?.let { OperatingSystemVersionObject(it.value) },
    )
