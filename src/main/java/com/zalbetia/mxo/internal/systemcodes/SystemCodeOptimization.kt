/*
 * Defines the one log code of the optimization component, number 27000 at error level. The
 * component is fixed, and the i18n key is the class name joined to the constant's name.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the optimization component. Messages are String.format templates.
 */
enum class SystemCodeOptimization(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    /**
     * The message has no placeholders, so it needs no format arguments.
     */
    ERROR_CONVERTING_OPTIMIZATION_STRING_TO_KNOWN_TYPE(27000, Level.ERROR, "The optimization could not be converted to a known type."),
    ;

    override val component: Components get() = Components.OPTIMIZATION

    override fun geti18nKey(): String = "SystemCodeOptimization.$name"
}
