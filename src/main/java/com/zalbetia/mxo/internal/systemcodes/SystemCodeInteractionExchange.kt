/*
 * Reports the status and result of interaction work as debug-level system codes 24100 and 24101,
 * under the interaction component.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the interaction component. Messages are String.format templates.
 */
enum class SystemCodeInteractionExchange(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    /**
     * Takes two format arguments: the interaction first, then its status.
     */
    INTERACTION_WORK_STATUS(24100, Level.DEBUG, "Interaction %s work status: %s."),
    INTERACTION_WORK_RESULT(24101, Level.DEBUG, "Interaction %s work result: %s."),
    ;

    /**
     * Shares Components.INTERACTION with SystemCodeInteraction. Its numbers start at 24100, after
     * that enum's 24000 to 24004.
     */
    override val component: Components get() = Components.INTERACTION

    override fun geti18nKey(): String = "SystemCodeInteractionExchange.$name"
}
