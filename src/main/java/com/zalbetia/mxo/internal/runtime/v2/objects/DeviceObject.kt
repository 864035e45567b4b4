/*
 * Describes the sending device and app as a kotlinx.serialization data class whose fields are
 * wrapper objects, with @SerialName mapping the longer Kotlin names to compact keys such as devMfr
 * and osVer.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, missing keys take these defaults: appName "Unknown", deviceType "SMARTPHONE",
 * osName "OTHER", the rest null; unless the format encodes defaults, fields equal to them are
 * omitted when encoding.
 */
@Serializable
internal data class DeviceObject(
    val appName: AppNameObject = AppNameObject("Unknown"),
    @SerialName("appVer")
    val appVersion: AppVersionObject? = null,
    @SerialName("devMfr")
    val deviceManufacturer: DeviceManufacturerObject? = null,
    @SerialName("devModel")
    val deviceModel: DeviceModelObject? = null,
    @SerialName("devType")
    val deviceType: DeviceTypeObject = DeviceTypeObject("SMARTPHONE"),
    val ipAddress: IpAddressObject? = null,
    @SerialName("locHorzAccuracy")
    val locationHorizontalAccuracy: HorizontalAccuracyObject? = null,
    @SerialName("locLastUpdated")
    val locationLastUpdated: LocationLastUpdateObject? = null,
    @SerialName("locLatitude")
    val locationLatitude: DeviceLatitudeObject? = null,
    @SerialName("locLongitude")
    val locationLongitude: DeviceLongitudeObject? = null,
    val locale: AppLocaleObject? = null,
    @SerialName("osName")
    val operatingSystemName: OperatingSystemNameObject = OperatingSystemNameObject("OTHER"),
    @SerialName("osVer")
    val operatingSystemVersion: OperatingSystemVersionObject? = null
)
