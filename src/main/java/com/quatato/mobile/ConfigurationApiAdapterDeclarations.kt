/*
 * Converts configurations and modes in both directions between the legacy android API types and
 * the mobile types, copying each field by hand and converting the mode through the matching enum
 * mapper.
 */
package com.quatato.mobile

import com.quatato.OneModes
import com.quatato.mobile.configuration.OneConfiguration
import com.quatato.mobile.configuration.OneMode

/**
 * Only ADMIN_MODE maps to ADMIN; null and every other value fall back to USER.
 */
fun OneModes?.toNew(): OneMode {
    return if (this == OneModes.ADMIN_MODE) OneMode.ADMIN else OneMode.USER
}

fun com.quatato.android.api.configuration.OneConfiguration?.toNew(): OneConfiguration? {
    // A null configuration yields null rather than a default configuration.
    return this?.let { oldConf ->
        com.quatato.mobile.oneConfiguration {
            host = oldConf.host
            apiKey = oldConf.apiKey
            sharedSecret = oldConf.sharedSecret
            userId = oldConf.userId
            touchpoint = oldConf.touchpoint
            mode = oldConf.mode.toNew()
            siteKey = oldConf.siteKey
        }
    }
}

/**
 * Same rule in reverse: only ADMIN maps to ADMIN_MODE, and null gives USER_MODE.
 */
fun OneMode?.toOld(): OneModes {
    return if (this == OneMode.ADMIN) OneModes.ADMIN_MODE else OneModes.USER_MODE
}

fun OneConfiguration?.toOld(): com.quatato.android.api.configuration.OneConfiguration? {
    return this?.let { newConf ->
        com.quatato.android.api.oneConfiguration {
            host = newConf.host
            apiKey = newConf.apiKey
            sharedSecret = newConf.sharedSecret
            userId = newConf.userId
            touchpoint = newConf.touchpoint
            mode = newConf.mode.toOld()
            siteKey = newConf.siteKey
        }
    }
}
