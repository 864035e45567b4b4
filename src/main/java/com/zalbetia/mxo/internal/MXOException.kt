/*
 * Builds a runtime exception whose message is a SystemCode format string filled with the
 * constructor's extra arguments.
 */
package com.zalbetia.mxo.internal

import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon

/** Base class for all MXO Exceptions. */
open class MXOException(
    cause: Throwable? = null,
    val systemCode: SystemCode = SystemCodeCommon.ERROR_GENERIC,
    vararg messageParams: Any?
) :
    RuntimeException(cause) {

    val messageArgs = messageParams.toList()

    /**
     * Never throws: formatting errors produce a diagnostic text, a missing code message falls back
     * to the cause-based super message, and null becomes empty.
     */
    override val message: String get() =
        try {
            systemCode.message
                ?.let { String.format(it, *messageArgs.toTypedArray()) }
                ?: super.message
        } catch (th: Throwable) {
            """
                Error formatting MXO exception message:
                ${th.message}
                Super Message:
                ${super.message}
            """.trimIndent()
        } ?: ""
}
