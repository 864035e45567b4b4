// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class AdminConfigCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ENABLE_LOG_TO_FILE_LOGGER_ERROR("Enable log to file logger error.", 170000, Level.ERROR, Components.ADMIN_UI),
    ERROR_OFFERING_MESSAGE("Error offering message.", 170001, Level.ERROR, Components.ADMIN_UI),
    LOAD_LOG_TO_FILE_FAILURE("Load log to file failure.", 170002, Level.ERROR, Components.ADMIN_UI),
    LOG_FILE_WAS_NULL("Log file was null.", 170003, Level.ERROR, Components.ADMIN_UI),
    LOG_FILE_WRITER_WAS_NULL("Log file writer was null.", 170004, Level.ERROR, Components.ADMIN_UI),
    PERSIST_LOG_TO_FILE_FAILURE("Persist log to file failure.", 170005, Level.ERROR, Components.ADMIN_UI),
    UNHANDLED_EXCEPTION_THROWN("Unhandled exception thrown.", 170006, Level.ERROR, Components.ADMIN_UI);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
