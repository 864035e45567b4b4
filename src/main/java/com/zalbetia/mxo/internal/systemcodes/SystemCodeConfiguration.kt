/*
 * Names configuration failures as system codes 11000 and 11001, both at error level, with fixed
 * messages that take no format arguments.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the configuration component. Messages are String.format templates.
 */
enum class SystemCodeConfiguration(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    ERROR_UPDATING_CONFIGURATION(11000, Level.ERROR, "There was an error updating the configuration."),
    ERROR_FETCHING_WORKSPACE(11001, Level.ERROR, "There was an error fetching the workspace for the configured site key."),
    ;

    override val component: Components get() = Components.CONFIGURATION

    /**
     * The key is the class name, a dot and the constant name, e.g.
     * SystemCodeConfiguration.ERROR_FETCHING_WORKSPACE, so renaming a constant changes its key.
     */
    override fun geti18nKey(): String = "SystemCodeConfiguration.$name"
}
