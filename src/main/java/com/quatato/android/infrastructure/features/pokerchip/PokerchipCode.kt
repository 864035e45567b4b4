// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.infrastructure.features.pokerchip

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class PokerchipCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    CREATE_ERROR("Create error.", 110000, Level.ERROR, Components.ADMIN_UI),
    DESTROY_ERROR("Destroy error.", 110001, Level.ERROR, Components.ADMIN_UI),
    SHOW_INVALID_ERROR("Show invalid error.", 110002, Level.ERROR, Components.ADMIN_UI),
    SHOW_PERMISSION_ERROR("Show permission error.", 110003, Level.ERROR, Components.ADMIN_UI);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
