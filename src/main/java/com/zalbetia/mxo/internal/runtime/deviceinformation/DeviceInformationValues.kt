package com.zalbetia.mxo.internal.runtime.deviceinformation

import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/** The device manufacturer. */
@JvmInline
@Serializable
value class DeviceManufacturer(val value: String)

/** The device model. */
@JvmInline
@Serializable
value class DeviceModel(val value: String)

/** The device's IP address. */
@JvmInline
@Serializable
value class IpAddress(val value: String)

/** Horizontal accuracy of the last known location, in metres. */
@JvmInline
@Serializable
value class HorizontalAccuracy(val value: Float)

/** Latitude of the last known location. */
@JvmInline
@Serializable
value class DeviceLatitude(val value: Float)

/** Longitude of the last known location. */
@JvmInline
@Serializable
value class DeviceLongitude(val value: Float)

/** When the last known location was taken. */
@JvmInline
@Serializable
value class LocationLastUpdate(@Serializable(with = DateSerializer::class) val value: Date)

/** The operating system version. */
@JvmInline
@Serializable
value class OperatingSystemVersion(val value: String)

/** Kind of device. */
@Serializable
enum class DeviceType {
    SMARTPHONE,
    TABLET,
    OTHER,
}

/** The operating system. */
@Serializable
enum class OperatingSystemName {
    ANDROID,
    OTHER,
}
