// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class IdentityCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ERROR_CLEARING_USER_PROFILE("Error clearing user profile.", 150000, Level.ERROR, Components.IDENTITY),
    FAILED_TO_SAVE_TID("Failed to save tid.", 150001, Level.ERROR, Components.IDENTITY);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
