/*
 * Applies device-information actions to the shared state. Any other action, and the fetch request
 * itself, returns the state unchanged. Success and location updates each overwrite only their own
 * fields of DeviceInformation, creating the state and the record when absent, so fetched device
 * details and location survive each other's updates. Failures store the error and code next to
 * whatever device information already exists.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.android.domain.features.interactions.DeviceHorizontalAccuracy
import com.quatato.android.domain.features.interactions.DeviceInformation
import com.quatato.android.domain.features.interactions.DeviceLatitude
import com.quatato.android.domain.features.interactions.DeviceLocationLastUpdate
import com.quatato.android.domain.features.interactions.DeviceLongitude
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

fun deviceInformationReducer() = Reducer<QuatatoState> { state, action ->
  if (action !is DeviceInformationAction) {
    // Non-device actions return the same state instance untouched.
    return@Reducer state
  }

  // The when is an exhaustive expression over the sealed class, so adding an action subtype forces
  // a new branch here.
  return@Reducer when (action) {
    // The request alone changes nothing; the success or failure that the epic emits later carries
    // the update.
    DeviceInformationAction.FetchDeviceInformation -> state
    is DeviceInformationAction.FetchDeviceInformationSuccess -> {
      // Three-level fallback: with a record present, the nine fetched fields are copied in and the
      // location fields are kept. With a state but no record, a new record is built from those
      // fields. With no state, a new state wraps a new record. Error fields of an existing state
      // are left as they were, so a success does not clear an earlier failure.
      val newState =
        state.deviceInformationState?.copy(
          deviceInformation =
          state.deviceInformationState.deviceInformation?.copy(
            applicationName = action.deviceInformation.applicationName,
            applicationVersion = action.deviceInformation.applicationVersion,
            operatingSystemVersion = action.deviceInformation.operatingSystemVersion,
            operatingSystemName = action.deviceInformation.operatingSystemName,
            deviceType = action.deviceInformation.deviceType,
            deviceManufacture = action.deviceInformation.deviceManufacture,
            deviceModel = action.deviceInformation.deviceModel,
            deviceLocale = action.deviceInformation.deviceLocale,
            deviceIpAddress = action.deviceInformation.deviceIpAddress
          ) ?: DeviceInformation(
            applicationName = action.deviceInformation.applicationName,
            applicationVersion = action.deviceInformation.applicationVersion,
            operatingSystemVersion = action.deviceInformation.operatingSystemVersion,
            operatingSystemName = action.deviceInformation.operatingSystemName,
            deviceType = action.deviceInformation.deviceType,
            deviceManufacture = action.deviceInformation.deviceManufacture,
            deviceModel = action.deviceInformation.deviceModel,
            deviceLocale = action.deviceInformation.deviceLocale,
            deviceIpAddress = action.deviceInformation.deviceIpAddress
          )
        ) ?: DeviceInformationState(
          deviceInformation = DeviceInformation(
            applicationName = action.deviceInformation.applicationName,
            applicationVersion = action.deviceInformation.applicationVersion,
            operatingSystemVersion = action.deviceInformation.operatingSystemVersion,
            operatingSystemName = action.deviceInformation.operatingSystemName,
            deviceType = action.deviceInformation.deviceType,
            deviceManufacture = action.deviceInformation.deviceManufacture,
            deviceModel = action.deviceInformation.deviceModel,
            deviceLocale = action.deviceInformation.deviceLocale,
            deviceIpAddress = action.deviceInformation.deviceIpAddress
          )
        )

      state.copy(
        deviceInformationState = newState
      )
    }
    is DeviceInformationAction.FetchDeviceInformationFailure -> {
      // Only error and errorCode change, so an existing deviceInformation stays. When no state
      // exists, a new one holds just those two values.
      val newState = state.deviceInformationState?.copy(
        error = action.error,
        errorCode = action.systemCode
      ) ?: DeviceInformationState(
        error = action.error,
        errorCode = action.systemCode
      )

      state.copy(
        deviceInformationState = newState
      )
    }
    is DeviceInformationAction.UpdateLocation -> {
      // A null location writes 0.0 for latitude, longitude and accuracy and 0 for the time instead
      // of keeping earlier values. For example, UpdateLocation(null) after a fix at 52.1, 4.3
      // resets both coordinates to 0.0.
      val newDeviceLatitude = DeviceLatitude(action.location?.latitude ?: 0.0)
      val newDeviceLongitude = DeviceLongitude(action.location?.longitude ?: 0.0)
      // Location reports accuracy as a Float, which is widened to Double here.
      val newDeviceHorizontalAccuracy = DeviceHorizontalAccuracy(action.location?.accuracy?.toDouble() ?: 0.0)
      val newDeviceLocationLastUpdate = DeviceLocationLastUpdate(action.location?.time ?: 0)

      // Same three-level fallback as the success branch, touching only the four location fields so
      // the fetched device details stay intact.
      val newState =
        state.deviceInformationState?.copy(
          deviceInformation =
          state.deviceInformationState.deviceInformation?.copy(
            deviceLatitude = newDeviceLatitude,
            deviceLongitude = newDeviceLongitude,
            deviceHorizontalAccuracy = newDeviceHorizontalAccuracy,
            deviceLocationLastUpdate = DeviceLocationLastUpdate(
              action.location?.time ?: 0)
          ) ?: DeviceInformation(
            deviceLatitude = newDeviceLatitude,
            deviceLongitude = newDeviceLongitude,
            deviceHorizontalAccuracy = newDeviceHorizontalAccuracy,
            deviceLocationLastUpdate = DeviceLocationLastUpdate(
              action.location?.time ?: 0)
          )
        ) ?: DeviceInformationState(
          deviceInformation = DeviceInformation(
            deviceLatitude = newDeviceLatitude,
            deviceLongitude = newDeviceLongitude,
            deviceHorizontalAccuracy = newDeviceHorizontalAccuracy,
            deviceLocationLastUpdate = newDeviceLocationLastUpdate
          )
        )

      state.copy(
        deviceInformationState = newState
      )
    }
  }
}
