/*
 * Log codes for the two URL conversions in URLUtils, exposed through SystemCode in the same way as
 * the reflection codes.
 */
package com.quatato.android.infrastructure.util

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class URLUtilsCode(
    override val message: String,
    private val code: Int,
    override val level: Level,
    override val component: Components
): SystemCode {
    /**
     * This failure logs at ERROR under INTERACTION, while the interaction-string failure below is
     * only a WARN under CODELESS.
     */
    ERROR_CONVERTING_URL_TO_PROPERTIES(
        "There was an error attempting to convert URL query params to Interaction Request Properties.",
        590000,
        Level.ERROR,
        Components.INTERACTION
    ),

    ERROR_CONVERTING_URL_TO_INTERACTION_STRING(
        "There was an error attempting to convert URL to an interaction string",
        590001,
        Level.WARN,
        Components.CODELESS
    ),
    ;

    /**
     * The constant name doubles as the i18n key.
     */
    override val i18nKey: String
        get() {
            return name
        }

    override val number: Int get() {
        return code
    }

    /**
     * The output shows the code and key only, not the message.
     */
    override fun toString(): String {
        return """
        ${this::class.java.simpleName}: {
            code: $code,
            i18nKey: $i18nKey
        }
    """.trimIndent()
    }
}
