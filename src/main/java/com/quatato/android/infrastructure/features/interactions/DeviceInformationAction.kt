/*
 * Actions for device information: a fetch request, the success or failure that answers it, and a
 * location update, each of which the reducer folds into state.
 */
package com.quatato.android.infrastructure.features.interactions

import android.location.Location

import com.quatato.android.domain.features.interactions.DeviceInformation
import com.quatato.sdk.logging.SystemCode

sealed class DeviceInformationAction {
  // Requests
  object FetchDeviceInformation : DeviceInformationAction()

  // Responses
  data class FetchDeviceInformationSuccess(
    val deviceInformation: DeviceInformation
  ) : DeviceInformationAction()

  /**
   * Both fields default to null, so a failure may carry only a code, only an exception, or
   * neither.
   */
  data class FetchDeviceInformationFailure(
    val systemCode: SystemCode? = null,
    val error: Throwable? = null
  ) : DeviceInformationAction()

  // Other
  data class UpdateLocation(val location: Location?) : DeviceInformationAction()
}
