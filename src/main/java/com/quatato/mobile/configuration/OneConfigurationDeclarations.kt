package com.quatato.mobile.configuration

import com.quatato.android.domain.configuration.Thinstance

import java.net.URI

val OneConfiguration.thinstanceWithHttps: Thinstance?
    get() {
        return host?.run {
            // A host given without a scheme is assumed to be reachable over HTTPS
            if (scheme.isNullOrEmpty() && path.isNotEmpty()) {
                return Thinstance(URI("https://$this"))
            }
            // A host that already has a scheme, or has an empty path, is kept unchanged.
            return Thinstance(this)
        }
    }
