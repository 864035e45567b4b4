package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlinx.serialization.Serializable

/**
 * A model class that is responsible for storing the actual data
 *
 * @property appName Name of the application
 * @property appVersion Version of the application
 * @property deviceManufacturer Manufacturer of the device
 * @property deviceModel Model of the device
 * @property deviceType Device type
 * @property ipAddress IP address of the device
 * @property locationHorizontalAccuracy Horizontal Accuracy of last known device location.
 * @property locationLastUpdated Timestamp of last known device location.
 * @property locationLatitude Latitude of last known device location.
 * @property locationLongitude Longitude of last known device location.
 * @property locale Current locale.
 * @property operatingSystemName Name of the operating system
 * @property operatingSystemVersion Version of the operating system
 * */
@Serializable
data class DeviceInformation(
    val appName: AppName = AppName("Unknown"),
    val appVersion: AppVersion? = null,
    val deviceManufacturer: DeviceManufacturer? = null,
    val deviceModel: DeviceModel? = null,
    val deviceType: DeviceType = DeviceType.SMARTPHONE,
    val ipAddress: IpAddress? = null,
    val locationHorizontalAccuracy: HorizontalAccuracy? = null,
    val locationLastUpdated: LocationLastUpdate? = null,
    val locationLatitude: DeviceLatitude? = null,
    val locationLongitude: DeviceLongitude? = null,
    val locale: AppLocale? = null,
    val operatingSystemName: OperatingSystemName = OperatingSystemName.ANDROID,
    val operatingSystemVersion: OperatingSystemVersion? = null,
)
