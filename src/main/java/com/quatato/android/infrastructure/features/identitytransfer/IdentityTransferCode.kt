/*
 * Lists the system codes logged while rewriting intents in the activity result contract, each
 * pairing a format message with a numeric code and a log level. The SystemCode properties expose
 * these values, using the constant name as the i18nKey and reporting every entry under the
 * IDENTITY component.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

internal enum class IdentityTransferCode(
    override val message: String,
    private val code: Int,
    private val levels: Level,
) : SystemCode {
    BEGIN_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        "Begin Create Intent for Activity Result Contract\nApp Intent: %s",
        900000,
        Level.VERBOSE,
    ),
    FINISH_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        "Finish Create Intent for Activity Result Contract\nApp Intent: %s",
        900001,
        Level.VERBOSE,
    ),
    ERROR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        "There was an error while modifying intent in Create Intent for Activity Result Contract\nApp Intent: %s",
        900002,
        Level.ERROR,
    ),
    /**
     * This message takes two arguments, the app intent first and the modified intent second.
     */
    MODIFIED_INTENT_FOR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT(
        "Modified Intent for Activity Result Contract\nApp Intent: %s\nModified Intent: %s",
        900003,
        Level.DEBUG,
    )
    ;

    override val i18nKey: String
        get() = name

    override val number: Int
        get() = code

    override val level: Level
        get() = levels

    override val component: Components
        get() = Components.IDENTITY

    /**
     * The level is left out of this string form; only message, code and i18nKey appear.
     */
    override fun toString(): String =
        "${javaClass.simpleName}: {" +
            "message='$message'," +
            " code=$code," +
            " i18nKey='$i18nKey'" +
            "}"
}
