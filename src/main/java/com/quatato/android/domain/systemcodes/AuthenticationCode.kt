// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

/**
 * The eleven constants carry the numbers 30000 to 30010 in declaration order, all in the
 * AUTHENTICATION component. The last three, the version 5 and 6 remember-me codes, use DEBUG; the
 * other eight use ERROR.
 */
enum class AuthenticationCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    AUTO_LOGIN_FAILURE("Auto login failure.", 30000, Level.ERROR, Components.AUTHENTICATION),
    ERROR_CLEARING_SAVED_CREDENTIALS_ON_FAILED_LOGIN("Error clearing saved credentials on failed login.", 30001, Level.ERROR, Components.AUTHENTICATION),
    ERROR_UTF8_NOT_SUPPORTED("Error utf8 not supported.", 30002, Level.ERROR, Components.AUTHENTICATION),
    LOAD_REMEMBER_ME_FAILURE("Load remember me failure.", 30003, Level.ERROR, Components.AUTHENTICATION),
    PERFORM_LOGIN_FAILURE("Perform login failure.", 30004, Level.ERROR, Components.AUTHENTICATION),
    SAVE_REMEMBER_ME_FAILURE("Save remember me failure.", 30005, Level.ERROR, Components.AUTHENTICATION),
    /**
     * This and the next constant are the two shared-preferences migration codes, both at ERROR.
     */
    SHARED_PREFERENCES_CREDENTIALS_MIGRATION_FAILED("Shared preferences credentials migration failed.", 30006, Level.ERROR, Components.AUTHENTICATION),
    SHARED_PREFERENCES_REMEMBER_ME_MIGRATION_FAILED("Shared preferences remember me migration failed.", 30007, Level.ERROR, Components.AUTHENTICATION),
    VERSION_5_REMEMBER_ME_FOUND("Version 5 remember me found.", 30008, Level.DEBUG, Components.AUTHENTICATION),
    VERSION_5_REMEMBER_ME_MIGRATED("Version 5 remember me migrated.", 30009, Level.DEBUG, Components.AUTHENTICATION),
    VERSION_6_REMEMBER_ME_FOUND("Version 6 remember me found.", 30010, Level.DEBUG, Components.AUTHENTICATION);

    override val message: String get() = logMessage
    /**
     * Returns the constructor's number, for example 30000 for AUTO_LOGIN_FAILURE.
     */
    override val number: Int get() = code
    override val level: Level get() = levels
    /**
     * The key is the constant's name, so VERSION_6_REMEMBER_ME_FOUND has that exact text as its
     * key.
     */
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
