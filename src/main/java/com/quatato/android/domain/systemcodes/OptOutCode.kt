// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class OptOutCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ERROR_GET_URL_OR_URI("Error get url or uri.", 70000, Level.ERROR, Components.OPT_OUT),
    GET_OPT_OUT_SUCCESS("Get opt out success.", 70001, Level.DEBUG, Components.OPT_OUT),
    LOAD_OPT_OUT_FAILURE("Load opt out failure.", 70002, Level.ERROR, Components.OPT_OUT),
    OPT_OUT_NULL_ERROR("Opt out null error.", 70003, Level.ERROR, Components.OPT_OUT),
    SAVE_OPT_OUT_FAILURE("Save opt out failure.", 70004, Level.ERROR, Components.OPT_OUT),
    SET_OPT_OUT_SUCCESS("Set opt out success.", 70005, Level.DEBUG, Components.OPT_OUT);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
