// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class CodelessCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    OBJECT_TO_LIST_ERROR("Object to list error.", 160000, Level.ERROR, Components.CODELESS),
    UNKNOWN_TYPE_TO_LIST("Unknown type to list.", 160001, Level.DEBUG, Components.CODELESS),
    WEB_VIEW_INTERACTION_TRACKING_DISABLED("Web view interaction tracking disabled.", 160002, Level.WARN, Components.CODELESS);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
