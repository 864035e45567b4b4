/*
 * Holds the common system codes numbered from 10000. Each is tied to the common component and
 * keyed for translation by its constant name.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the common component. Messages are String.format templates.
 */
enum class SystemCodeCommon(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    ERROR_GENERIC(10000, Level.ERROR, "An unexpected error occurred."),
    ERROR_SERVICE_NOT_FOUND(10001, Level.ERROR, "Service not found: %s."),
    /**
     * Takes two format arguments in order: the first fills the subject, the second fills what it
     * does not support.
     */
    METHOD_NOT_SUPPORTED(10002, Level.WARN, "%s does not support %s."),
    ;

    override val component: Components get() = Components.COMMON

    override fun geti18nKey(): String = "SystemCodeCommon.$name"
}
