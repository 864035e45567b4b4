/*
 * Defines the one log code of the opt-out component, number 26000 at warning level, with a fixed
 * component and an i18n key built from the constant's name.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the opt_out component. Messages are String.format templates.
 */
enum class SystemCodeOptOut(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    OPTED_OUT(26000, Level.WARN, "The user has opted out; no data is sent."),
    ;

    override val component: Components get() = Components.OPT_OUT

    /**
     * Yields "SystemCodeOptOut.OPTED_OUT".
     */
    override fun geti18nKey(): String = "SystemCodeOptOut.$name"
}
