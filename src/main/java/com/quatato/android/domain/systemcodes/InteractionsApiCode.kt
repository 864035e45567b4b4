// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

/**
 * Numbers run from 11000 to 11008 in declaration order, and every constant is ERROR. They use the
 * INTERACTION component, the same one InteractionCode uses, so the number range is what separates
 * these entries from InteractionCode's 10000 to 10034.
 */
enum class InteractionsApiCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    DEVICE_INFO_CONTEXT_NULL("Device info context null.", 11000, Level.ERROR, Components.INTERACTION),
    ERROR_RETRIEVING_DEVICE_INFO("Error retrieving device info.", 11001, Level.ERROR, Components.INTERACTION),
    SEND_APP_INSTALL_ERROR("Send app install error.", 11002, Level.ERROR, Components.INTERACTION),
    /**
     * The interaction, properties and response-code sends each have a pair of codes, one for an
     * API error and one for an SDK error, with consecutive numbers.
     */
    SEND_INTERACTION_IGNORED_API_ERROR("Send interaction ignored api error.", 11003, Level.ERROR, Components.INTERACTION),
    SEND_INTERACTION_IGNORED_SDK_ERROR("Send interaction ignored sdk error.", 11004, Level.ERROR, Components.INTERACTION),
    SEND_PROPERTIES_IGNORED_API_ERROR("Send properties ignored api error.", 11005, Level.ERROR, Components.INTERACTION),
    SEND_PROPERTIES_IGNORED_SDK_ERROR("Send properties ignored sdk error.", 11006, Level.ERROR, Components.INTERACTION),
    SEND_RESPONSE_CODE_IGNORED_API_ERROR("Send response code ignored api error.", 11007, Level.ERROR, Components.INTERACTION),
    SEND_RESPONSE_CODE_IGNORED_SDK_ERROR("Send response code ignored sdk error.", 11008, Level.ERROR, Components.INTERACTION);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    /**
     * As in the other code sets, the i18n key is the constant name, so renaming a constant changes
     * its key.
     */
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
