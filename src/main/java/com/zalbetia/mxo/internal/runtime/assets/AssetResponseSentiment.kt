package com.zalbetia.mxo.internal.runtime.assets

/**
 * The sentiment of an asset response (e.g. accepting or dismissing an offer).
 */
internal enum class AssetResponseSentiment {
    POSITIVE,
    NEUTRAL,
    NEGATIVE,
    UNKNOWN;

    companion object {
        /** Matches the name ignoring case; anything else is UNKNOWN. */
        fun parse(value: String?): AssetResponseSentiment =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
