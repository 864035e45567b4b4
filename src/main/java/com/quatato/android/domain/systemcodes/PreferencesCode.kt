// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class PreferencesCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    NOT_IMPLEMENTED("Not implemented.", 80000, Level.WARN, Components.DATABASE),
    NULL_KEY("Null key.", 80001, Level.ERROR, Components.DATABASE),
    NULL_SHARED_PREFERENCES("Null shared preferences.", 80002, Level.ERROR, Components.DATABASE),
    NULL_SHARED_PREFERENCES_EDIT("Null shared preferences edit.", 80003, Level.ERROR, Components.DATABASE),
    NULL_SHARED_PREFERENCES_QUERY("Null shared preferences query.", 80004, Level.ERROR, Components.DATABASE),
    REMOVE_ERROR("Remove error.", 80005, Level.ERROR, Components.DATABASE);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
