package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.Serializable

/**
 * The target type of an asset response.
 */
@Serializable
internal enum class AssetResponseTarget(val value: String) {

    IN_APP("in_app"),

    EXTERNAL("external"),

    /**
     * The wire value is "one", not the constant's name.
     */
    MXO_CONTEXT("one"),

    UNKNOWN("unknown");

    companion object {
        /**
         * Matches the lowercased input against the target values, falling back to [UNKNOWN].
         */
        fun parse(maybe: String?): AssetResponseTarget {
            // Null, unmatched or throwing input all yield UNKNOWN, so parsing never fails.
            return kotlin.runCatching {
                maybe?.lowercase()
                    ?.let { value -> values().find { it.value == value } }
                    ?: UNKNOWN
            }.getOrElse { UNKNOWN }
        }
    }
}
