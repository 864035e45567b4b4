/*
 * Lists interaction system codes 24000 to 24004: three debug-level codes for lookups that found
 * nothing and two error-level failures. Each message takes one %s argument.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the interaction component. Messages are String.format templates.
 */
enum class SystemCodeInteraction(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    /**
     * The three NOT_FOUND codes differ only in what was missing: a class, a field or a method.
     */
    FRAGMENT_DETECTION_CLASS_NOT_FOUND(24000, Level.DEBUG, "Fragment detection (%s): class not found."),
    FRAGMENT_DETECTION_FIELD_NOT_FOUND(24001, Level.DEBUG, "Fragment detection (%s): field not found."),
    FRAGMENT_DETECTION_METHOD_NOT_FOUND(24002, Level.DEBUG, "Fragment detection (%s): method not found."),
    /**
     * Unlike the lookups above, this failure and FRAGMENT_FIND_ERROR are logged at error level.
     */
    FRAGMENT_DETECTION_ERROR(24003, Level.ERROR, "Fragment detection (%s) failed."),
    FRAGMENT_FIND_ERROR(24004, Level.ERROR, "Finding active fragments (%s) failed."),
    ;

    override val component: Components get() = Components.INTERACTION

    override fun geti18nKey(): String = "SystemCodeInteraction.$name"
}
