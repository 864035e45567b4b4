package com.zalbetia.mxo.internal.configuration

import kotlinx.serialization.Serializable

/**
 * MXO "site key".
 */
@Serializable
data class SiteKey(val value: String) {
    /**
     * Being a data class, any SiteKey("") equals EMPTY, so equality checks against it work.
     */
    companion object {
        /**
         * `SiteKey` with empty [value].
         */
        val EMPTY = SiteKey("")
    }
}
