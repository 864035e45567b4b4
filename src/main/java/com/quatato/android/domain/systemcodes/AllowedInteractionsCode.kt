// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

/**
 * The seventeen constants carry the numbers 210000 to 210016, rising by one in declaration order,
 * and all belong to the INTERACTION component. The overrides below expose the constructor values
 * through SystemCode.
 */
enum class AllowedInteractionsCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    /**
     * Of the seventeen, this and FETCH_NOT_CHANGED are the only WARN codes.
     */
    APP_INSTALL_NOT_ALLOWED("App install not allowed.", 210000, Level.WARN, Components.INTERACTION),
    DONE_WAITING_FOR_SERVER("Done waiting for server.", 210001, Level.DEBUG, Components.INTERACTION),
    ERROR_CHECKING_ALLOWED("Error checking allowed.", 210002, Level.ERROR, Components.INTERACTION),
    FETCH_CHANGED("Fetch changed.", 210003, Level.DEBUG, Components.INTERACTION),
    FETCH_EMPTY("Fetch empty.", 210004, Level.DEBUG, Components.INTERACTION),
    /**
     * Logs at WARN, while its neighbours FETCH_CHANGED and FETCH_EMPTY log at DEBUG.
     */
    FETCH_NOT_CHANGED("Fetch not changed.", 210005, Level.WARN, Components.INTERACTION),
    /**
     * Logs at ERROR even though its name contains neither error nor failure.
     */
    INVALID_KEY_FOR_OPERATION("Invalid key for operation.", 210006, Level.ERROR, Components.INTERACTION),
    LOAD_INTERACTIONS_FAILURE("Load interactions failure.", 210007, Level.ERROR, Components.INTERACTION),
    LOAD_INTERACTIONS_SUCCESS("Load interactions success.", 210008, Level.DEBUG, Components.INTERACTION),
    LONG_FETCH_FINISHED_UPDATING_CACHE("Long fetch finished updating cache.", 210009, Level.DEBUG, Components.INTERACTION),
    PERSIST_FAILURE("Persist failure.", 210010, Level.ERROR, Components.INTERACTION),
    PERSIST_SUCCESS("Persist success.", 210011, Level.DEBUG, Components.INTERACTION),
    SERVER_FAILURE("Server failure.", 210012, Level.ERROR, Components.INTERACTION),
    SERVER_FETCH_ERROR("Server fetch error.", 210013, Level.ERROR, Components.INTERACTION),
    SERVER_SUCCESS("Server success.", 210014, Level.DEBUG, Components.INTERACTION),
    SERVER_SUCCESS_CACHE("Server success cache.", 210015, Level.DEBUG, Components.INTERACTION),
    UNKNOWN_FETCH_ERROR("Unknown fetch error.", 210016, Level.ERROR, Components.INTERACTION);

    override val message: String get() = logMessage
    /**
     * Returns the constructor's number, for example 210004 for FETCH_EMPTY.
     */
    override val number: Int get() = code
    override val level: Level get() = levels
    /**
     * The key is the constant's own name, for example FETCH_EMPTY, so renaming a constant also
     * changes its key.
     */
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
