/*
 * Holds the device-information slice of the state: the collected information, plus an optional
 * error and its system code. All three default to null.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.android.domain.features.interactions.DeviceInformation
import com.quatato.sdk.logging.SystemCode

data class DeviceInformationState(
    val deviceInformation: DeviceInformation? = null,
    val error: Throwable? = null,
    val errorCode: SystemCode? = null
)
