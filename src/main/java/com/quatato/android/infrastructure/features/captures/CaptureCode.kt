/*
 * Defines the log codes for failures around preference captures. Each constant ties a message, a
 * numeric code in the 190000 range, a severity and a component to the SystemCode interface. The
 * overrides below just expose those constructor values, and the i18n key comes from the constant's
 * own name.
 */
package com.quatato.android.infrastructure.features.captures

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class CaptureCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
): SystemCode {
    ERROR_OPENING_PREFERENCES(
        logMessage = "There was an error opening preferences for capture.",
        code = 190000,
        levels = Level.ERROR,
        components = Components.ADMIN_UI
    ),

    ERROR_FETCHING_ALL_ENTRIES(
        logMessage = "There was an error fetching all preference entries.",
        code = 190001,
        levels = Level.ERROR,
        components = Components.ADMIN_UI
    ),

    ERROR_ON_DESTROY(
        logMessage = "There was an error destroying a presenter.",
        code = 190002,
        levels = Level.ERROR,
        components = Components.ADMIN_UI
    ),

    ERROR_OPENING_CREATE_PREFERENCE_CAPTURE(
        logMessage = "There was an error opening capture point create for a preference entry.",
        code = 190003,
        levels = Level.ERROR,
        components = Components.ADMIN_UI
    ),

    /**
     * Unlike the other four constants, this one is tagged with the CODELESS component.
     */
    MISSING_DATA_SOURCE(
        logMessage = "Attempted to find preference entry data for capture but the data source was null.",
        code = 190004,
        levels = Level.ERROR,
        components = Components.CODELESS
    );

    override val component: Components get() = components

    override val level: Level get() = levels

    override val message: String get() = logMessage

    /**
     * Renaming a constant changes its i18nKey, because the key is the enum name.
     */
    override val i18nKey: String get() = name

    override val number: Int get() = code

    /**
     * Prints only the code and the i18nKey, not the message, level or component.
     */
    override fun toString(): String = """
        ${javaClass.simpleName}: {
            code: $code,
            i18nKey: $name
        }
    """.trimIndent()
}
