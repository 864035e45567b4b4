/*
 * Declares the encryption component's single system code, 14000 at error level, whose message
 * needs no format arguments.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * System codes of the encryption component. Messages are String.format templates.
 */
enum class SystemCodeEncryption(
    override val number: Int,
    override val level: Level,
    override val message: String,
) : SystemCode {
    ERROR_INIT_HASH_UTIL(14000, Level.ERROR, "There was an error setting up the encryption keys."),
    ;

    override val component: Components get() = Components.ENCRYPTION

    /**
     * Built from the enum name, so the key is SystemCodeEncryption.ERROR_INIT_HASH_UTIL.
     */
    override fun geti18nKey(): String = "SystemCodeEncryption.$name"
}
