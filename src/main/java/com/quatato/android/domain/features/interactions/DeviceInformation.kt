/*
 * Groups application, operating system, device and location attributes for one device. Each
 * attribute is held in its own wrapper type, so two values of different kinds cannot be swapped by
 * position. Every field has a default, so callers can set only the fields they know. Text fields
 * default to empty and location numbers default to zero.
 */
package com.quatato.android.domain.features.interactions

/**
 * The IP address defaults to the literal "detect", not to empty like the other text fields.
 */
data class DeviceInformation(
    val applicationName: ApplicationName = ApplicationName(""),
    val applicationVersion: ApplicationVersion = ApplicationVersion(""),
    val operatingSystemVersion: OperatingSystemVersion = OperatingSystemVersion(""),
    val operatingSystemName: OperatingSystemName = OperatingSystemName(""),
    val deviceType: DeviceType = DeviceType(""),
    val deviceManufacture: DeviceManufacture = DeviceManufacture(""),
    val deviceModel: DeviceModel = DeviceModel(""),
    val deviceLocale: DeviceLocale = DeviceLocale(""),
    val deviceIpAddress: DeviceIpAddress = DeviceIpAddress("detect"),
    val deviceLatitude: DeviceLatitude = DeviceLatitude(0.0),
    val deviceLongitude: DeviceLongitude = DeviceLongitude(0.0),
    val deviceHorizontalAccuracy: DeviceHorizontalAccuracy = DeviceHorizontalAccuracy(0.0),
    val deviceLocationLastUpdate: DeviceLocationLastUpdate = DeviceLocationLastUpdate(0)
)
