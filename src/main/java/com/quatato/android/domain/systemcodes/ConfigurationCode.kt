// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class ConfigurationCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ERROR_CREATING_TOUCHPOINT("Error creating touchpoint.", 20000, Level.ERROR, Components.CONFIGURATION),
    ERROR_FETCHING_WORKSPACE("Error fetching workspace.", 20001, Level.ERROR, Components.CONFIGURATION),
    INVALID_CONFIGURATION("Invalid configuration.", 20002, Level.ERROR, Components.CONFIGURATION),
    MISSING_PARAMETERS("Missing parameters.", 20003, Level.ERROR, Components.CONFIGURATION),
    NO_TOUCHPOINT_CONFIGURED("No touchpoint configured.", 20004, Level.DEBUG, Components.CONFIGURATION),
    NO_WORKSPACE_SKIP_CREATE_TOUCHPOINT("No workspace skip create touchpoint.", 20005, Level.DEBUG, Components.CONFIGURATION),
    TOUCHPOINT_NAME_COULD_NOT_BE_COMPUTED("Touchpoint name could not be computed.", 20006, Level.ERROR, Components.CONFIGURATION);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
