/*
 * Defines the capture component's single system code, numbered 13000 at error level.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the capture component. Messages are String.format templates.
 */
enum class SystemCodeCapture(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    /**
     * The message has one %s and needs one format argument. Without it, String.format throws
     * MissingFormatArgumentException.
     */
    ERROR_NULL_CAPTURE_ATTRIBUTE_CONFIGURATION_OBJECT(13000, Level.ERROR, "The capture attribute configuration is missing its %s."),
    ;

    override val component: Components get() = Components.CAPTURE

    override fun geti18nKey(): String = "SystemCodeCapture.$name"
}
