// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class NetworkCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ERROR_UPDATING_NETWORK_STATE("Error updating network state.", 50000, Level.ERROR, Components.NETWORKING),
    GENERIC("Generic.", 50001, Level.DEBUG, Components.NETWORKING),
    NETWORK_200("OK.", 200, Level.DEBUG, Components.NETWORKING),
    NETWORK_409("Conflict.", 409, Level.DEBUG, Components.NETWORKING),
    NETWORK_GENERIC_ERROR("Generic network error.", 50004, Level.ERROR, Components.NETWORKING),
    NULL_NETWORK_CONTROLLER("Null network controller.", 50005, Level.ERROR, Components.NETWORKING),
    SOCKET_TIMEOUT("Socket timeout.", 50006, Level.ERROR, Components.NETWORKING);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
