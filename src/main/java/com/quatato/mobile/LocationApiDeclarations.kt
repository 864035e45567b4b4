@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import android.location.Location
import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.features.interactions.DeviceInformationAction

/**
    Pass a Location object into the SDK to be added to the Device. Location must be passed to the SDK
    when needed. The SDK will not check for updates. This should only be called with the most
    up-to-date device Location.
 */
/*actual*/
fun Location?.process() {
    guardSdkDisabled {
        // A null Location is still dispatched. Each call sends one update, and nothing is compared
        // with the previous value.
        OneInternalProvider.getStateStore().dispatch(
            DeviceInformationAction.UpdateLocation(this)
        )
    }
}
