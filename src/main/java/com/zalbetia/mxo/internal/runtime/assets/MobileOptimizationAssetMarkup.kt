/*
 * Turns raw asset markup text into a typed markup object, choosing the subclass by regex-scanning
 * the text for a "type" field before decoding with the given Json. Empty text gives Empty,
 * unmatched text gives null, and any failure is rethrown as MXOException.
 */
package com.zalbetia.mxo.internal.runtime.assets

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.systemcodes.SystemCodeOptimization
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.text.RegexOption

/**
 * Abstract markup class. Used for unknown markup, unsupported markup, and parsing.
 */
@Serializable
internal sealed class MobileOptimizationAssetMarkup {

    abstract val type: String?

    internal object Empty : MobileOptimizationAssetMarkup() {
        override val type: String? = null
    }

    companion object {
        /**
         * Case-insensitive, allows whitespace around the colon, and checks only the "mini-" prefix
         * of the value, so "Mini-banner" matches.
         */
        private val miniNotificationTypeRegex =
            "\"type\"(\\s+)?:(\\s+)?\"mini-".toRegex(RegexOption.IGNORE_CASE)
        private val fullNotificationTypeRegex =
            "\"type\"(\\s+)?:(\\s+)?\"full\"".toRegex(RegexOption.IGNORE_CASE)

        fun parse(
            jsonFormat: Json,
            assetMarkup: String
        ): MobileOptimizationAssetMarkup? = try {
            when {
                assetMarkup.isEmpty() -> Empty
                // Mini is tested before full, so text holding both type strings decodes as a mini
                // notification; contains also matches a nested "type" key.
                assetMarkup.contains(miniNotificationTypeRegex) -> jsonFormat.decodeFromString<MobileOptimizationMiniNotificationAssetMarkup>(
                    assetMarkup
                )

                assetMarkup.contains(fullNotificationTypeRegex) -> jsonFormat.decodeFromString<MobileOptimizationFullScreenAssetMarkup>(
                    assetMarkup
                )

                else -> null
            }
        } catch (t: Throwable) {
            throw MXOException(
                t,
                SystemCodeOptimization.ERROR_CONVERTING_OPTIMIZATION_STRING_TO_KNOWN_TYPE
            )
        }
    }
}
