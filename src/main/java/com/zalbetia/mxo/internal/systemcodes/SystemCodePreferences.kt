/*
 * Defines the one log code of the preferences component, number 28000 at error level, with a fixed
 * component and an i18n key built from the constant's name.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the preferences component. Messages are String.format templates.
 */
enum class SystemCodePreferences(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    ERROR_SERIALIZING(28000, Level.ERROR, "There was an error serializing preferences data."),
    ;

    override val component: Components get() = Components.PREFERENCES

    /**
     * Yields "SystemCodePreferences.ERROR_SERIALIZING".
     */
    override fun geti18nKey(): String = "SystemCodePreferences.$name"
}
