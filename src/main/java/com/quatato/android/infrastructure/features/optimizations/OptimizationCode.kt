// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.infrastructure.features.optimizations

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class OptimizationCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    MISSING_TARGET_URL("Missing target url.", 61000, Level.ERROR, Components.OPTIMIZATIONS),
    NO_DEFAULT_POSITIVE_RESPONSE_FROM_SERVER("No default positive response from server.", 61001, Level.DEBUG, Components.OPTIMIZATIONS),
    NULL_CONTEXT("Null context.", 61002, Level.ERROR, Components.OPTIMIZATIONS),
    OPEN_URL_NULL_RESPONSE("Open url null response.", 61003, Level.ERROR, Components.OPTIMIZATIONS);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
