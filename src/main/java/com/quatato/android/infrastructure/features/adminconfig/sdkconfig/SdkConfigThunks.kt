/*
 * Builds a thunk that opens the SDK config admin screen from the activity that the state reports
 * as resumed. It starts AdminContainerActivity with a CONTAINER_TYPE extra of SDK_CONFIG. If no
 * activity is resumed, nothing happens, and any exception is logged instead of thrown.
 */
@file:JvmName("SdkConfigThunks")

package com.quatato.android.infrastructure.features.adminconfig.sdkconfig

import android.content.Intent
import com.quatato.OneInternalProvider
import com.quatato.adminscreens.AdminContainerActivity
import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivity
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.middleware.thunk.Thunk

fun openSdkConfig(): Thunk<QuatatoState> {
    // Only getState is used; nothing is dispatched.
    return Thunk { _, getState ->

        try {
            val activity = selectOnResumedActivity(getState())
            if (activity != null) {
                val intent = Intent(activity, AdminContainerActivity::class.java)
                intent.putExtra("CONTAINER_TYPE", "SDK_CONFIG")
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            OneInternalProvider.getLogger().error(e)
        }
    }
}
