/*
 * Gives system codes 15000 and 15001 to the highlighter's create and destroy failures, both at
 * error level.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the highlighter component. Messages are String.format templates.
 */
enum class SystemCodeHighlighter(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    ERROR_CREATING_HIGHLIGHTER(15000, Level.ERROR, "There was an error creating the highlighter."),
    ERROR_DESTROYING_HIGHLIGHTER(15001, Level.ERROR, "There was an error destroying the highlighter."),
    ;

    /**
     * This is a getter rather than a constructor argument, so every constant reports the same
     * component.
     */
    override val component: Components get() = Components.HIGHLIGHTER

    override fun geti18nKey(): String = "SystemCodeHighlighter.$name"
}
