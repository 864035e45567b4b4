// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class PreviewCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    DESTROY_ERROR("Destroy error.", 90000, Level.ERROR, Components.ADMIN_UI),
    LOAD_RELEASES_ERROR_GENERIC("Load releases error generic.", 90001, Level.ERROR, Components.ADMIN_UI),
    PANEL_INIT_ERROR("Panel init error.", 90002, Level.ERROR, Components.ADMIN_UI);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
