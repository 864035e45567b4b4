// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.infrastructure.features.highlighter

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class HighlighterCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ERROR_CREATING_HIGHLIGHTER("Error creating highlighter.", 120000, Level.ERROR, Components.ADMIN_UI),
    ERROR_DESTROYING_HIGHLIGHTER("Error destroying highlighter.", 120001, Level.ERROR, Components.ADMIN_UI),
    ERROR_UPDATING_ELEMENT_HIGHLIGHT_ON_GROUP_POINT_DELETE("Error updating element highlight on group point delete.", 120002, Level.ERROR, Components.ADMIN_UI),
    ERROR_UPDATING_ELEMENT_HIGHLIGHT_ON_POINT_DELETE("Error updating element highlight on point delete.", 120003, Level.ERROR, Components.ADMIN_UI);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
