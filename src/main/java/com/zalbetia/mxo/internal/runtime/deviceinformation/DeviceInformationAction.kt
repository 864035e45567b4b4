package com.zalbetia.mxo.internal.runtime.deviceinformation

import android.location.Location
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Represents all the possible device information actions.
 */
internal sealed class DeviceInformationAction {
    /**
     * Triggered when we need to fetch information about the device.
     */
    object DeviceInformationFetch : DeviceInformationAction()

    /**
     * Triggered when all information about the device has been retrieved.
     * @param deviceInformation The retrieved device information.
     */
    data class DeviceInformationFetchSuccess(val deviceInformation: DeviceInformation) :
        DeviceInformationAction()

    /**
     * Triggered when we have failed to get all information about the device during the fetch.
     * @param systemCode Optional. An [SystemCode] that describes what caused the failure.
     * @param error Optional. The [Throwable] error that was thrown.
     */
    data class DeviceInformationFetchFailure(
        val systemCode: SystemCode? = null,
        val error: Throwable? = null
    ) : DeviceInformationAction()

    /**
     * Triggered with an update of the user's location.
     * @param location The new [Location]; may be `null`.
     */
    data class DeviceInformationUpdateLocation(val location: Location?) : DeviceInformationAction()
}
