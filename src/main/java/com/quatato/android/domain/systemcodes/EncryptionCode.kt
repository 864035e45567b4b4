// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class EncryptionCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ERROR_DECRYPTING_VALUE("Error decrypting value.", 40000, Level.ERROR, Components.AUTHENTICATION),
    ERROR_ENCRYPTING_VALUE("Error encrypting value.", 40001, Level.ERROR, Components.AUTHENTICATION),
    ERROR_INIT_HASH_UTIL("Error init hash util.", 40002, Level.ERROR, Components.AUTHENTICATION),
    PREFERENCES_NULL("Preferences null.", 40003, Level.ERROR, Components.AUTHENTICATION);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
