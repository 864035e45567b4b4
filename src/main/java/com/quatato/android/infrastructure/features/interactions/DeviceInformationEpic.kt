/*
 * Turns each FetchDeviceInformation action into a success or failure action by reading device
 * information through the application context, running the work on the default dispatcher. All
 * other actions are filtered out, and any exception becomes a failure action rather than ending
 * the flow.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionsApiCode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The state argument is ignored; only the incoming action stream drives this epic.
 */
fun deviceInformationEpic(epicDispatchers: CoroutineDispatchers) = Epic<QuatatoState> { actions, _ ->
  actions.filter { action -> action is DeviceInformationAction.FetchDeviceInformation }
    .map { action ->
      try {
        val context = OneInternalProvider.getApplicationContext()
        // A null context yields a failure coded DEVICE_INFO_CONTEXT_NULL instead of a success.
        context?.let {
          DeviceInformationAction.FetchDeviceInformationSuccess(
            deviceInformation = it.getDeviceInformation()
          )
        } ?: DeviceInformationAction.FetchDeviceInformationFailure(
            systemCode = InteractionsApiCode.DEVICE_INFO_CONTEXT_NULL
        )
      } catch (e: Exception) {
        // Catching inside map keeps the action stream alive after one failed read, with the
        // exception passed along in the failure action.
        DeviceInformationAction.FetchDeviceInformationFailure(
          systemCode = InteractionsApiCode.ERROR_RETRIEVING_DEVICE_INFO,
          error = e
        )
      }
    }
    .flowOn(epicDispatchers.default)
}
