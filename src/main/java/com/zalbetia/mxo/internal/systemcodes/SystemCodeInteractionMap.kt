/*
 * Defines the log codes of the interaction map component, each pairing a number in the 25000 range
 * with a level and a message. The component and the i18n key are fixed per constant, and the key
 * is built from the constant's name.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the interaction_map component. Messages are String.format templates.
 */
enum class SystemCodeInteractionMap(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    FETCH_RESULT(25000, Level.DEBUG, "Interaction map fetch result: %s."),
    FETCH_CHANGED(25001, Level.DEBUG, "The interaction map has changed."),
    FETCH_NOT_CHANGED(25002, Level.DEBUG, "The interaction map has not changed."),
    FETCH_EMPTY(25003, Level.WARN, "The interaction map has no configured interactions."),
    SERVER_FETCH_ERROR(25004, Level.ERROR, "There was an error fetching the interaction map from the server."),
    UNKNOWN_FETCH_ERROR(25005, Level.ERROR, "There was an unknown error fetching the interaction map."),
    /**
     * The message takes two arguments, key first, e.g. String.format(message, "x", "read") gives
     * "Invalid key x for read.".
     */
    INVALID_KEY_FOR_OPERATION(25006, Level.ERROR, "Invalid key %s for %s."),
    ;

    override val component: Components get() = Components.INTERACTION_MAP

    /**
     * Yields e.g. "SystemCodeInteractionMap.FETCH_EMPTY", so renaming a constant changes its key.
     */
    override fun geti18nKey(): String = "SystemCodeInteractionMap.$name"
}
