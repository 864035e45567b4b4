/*
 * Builds an HTTP interceptor that reads the application name from store state each time it runs
 * and attaches it as a header.
 */
package com.zalbetia.mxo.internal.runtime.metadata

import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.runtime.deviceinformation.selectDeviceInformationApplicationName
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.QuatatoState

internal fun runtimeAppNameHeaderInterceptor(store: Store<QuatatoState>): HttpInterceptor {
    return HttpInterceptor { api ->
        val applicationName = selectDeviceInformationApplicationName(store.state)
        // An empty name sends the request on without the header.
        if (applicationName.isNotEmpty()) {
            api.proceedWith(runtimeAppNameHeader(applicationName))
        } else {
            api.proceedNormally()
        }
    }
}
