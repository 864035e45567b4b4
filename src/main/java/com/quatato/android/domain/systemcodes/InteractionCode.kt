// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.domain.systemcodes

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

/**
 * Each constant carries a log number from 10000 to 10034, one per constant in declaration order
 * with no gaps, plus a level and the INTERACTION component. The number is written out rather than
 * taken from the ordinal, so inserting or reordering constants leaves existing numbers unchanged.
 * A new constant needs a number not already used here, for example 10035, to stay unique within
 * this set.
 */
enum class InteractionCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    /**
     * This is DEBUG rather than ERROR, and so is EXCLUDING_OBJECT_ON_WRONG_THREAD (10012). DEBUG
     * is the lowest level used in this set.
     */
    ASSIGNING_PATH_ON_WRONG_THREAD("Assigning path on wrong thread.", 10000, Level.DEBUG, Components.INTERACTION),
    ATTEMPTED_EXCLUDE_NULL_VIEW("Attempted exclude null view.", 10001, Level.ERROR, Components.INTERACTION),
    ERROR_GENERATING_ACTIVITY_INTERACTION_PATH("Error generating activity interaction path.", 10002, Level.ERROR, Components.INTERACTION),
    ERROR_INTERACTION_API_ERROR_NULL("Error interaction api error null.", 10003, Level.ERROR, Components.INTERACTION),
    ERROR_INTERACTION_REQUEST_IS_NULL("Error interaction request is null.", 10004, Level.ERROR, Components.INTERACTION),
    ERROR_INTERACTION_RESPONSE_WAS_NULL("Error interaction response was null.", 10005, Level.ERROR, Components.INTERACTION),
    ERROR_INVALID_CODE_REQUEST("Error invalid code request.", 10006, Level.ERROR, Components.INTERACTION),
    ERROR_INVALID_INTERACTION_URI("Error invalid interaction uri.", 10007, Level.ERROR, Components.INTERACTION),
    ERROR_LOADING_CONTEXT("Error loading context.", 10008, Level.ERROR, Components.INTERACTION),
    ERROR_MISSING_CALLBACK("Error missing callback.", 10009, Level.ERROR, Components.INTERACTION),
    ERROR_MISSING_INTERACTION_PATH("Error missing interaction path.", 10010, Level.ERROR, Components.INTERACTION),
    ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE("Error wont send request in admin mode.", 10011, Level.ERROR, Components.INTERACTION),
    EXCLUDING_OBJECT_ON_WRONG_THREAD("Excluding object on wrong thread.", 10012, Level.DEBUG, Components.INTERACTION),
    /**
     * The three not-found cases of fragment detection are WARN. FRAGMENT_DETECTION_ERROR and
     * FRAGMENT_FIND_ERROR, which sit among them, are ERROR.
     */
    FRAGMENT_DETECTION_CLASS_NOT_FOUND("Fragment detection class not found.", 10013, Level.WARN, Components.INTERACTION),
    FRAGMENT_DETECTION_ERROR("Fragment detection error.", 10014, Level.ERROR, Components.INTERACTION),
    FRAGMENT_DETECTION_FIELD_NOT_FOUND("Fragment detection field not found.", 10015, Level.WARN, Components.INTERACTION),
    FRAGMENT_DETECTION_METHOD_NOT_FOUND("Fragment detection method not found.", 10016, Level.WARN, Components.INTERACTION),
    FRAGMENT_FIND_ERROR("Fragment find error.", 10017, Level.ERROR, Components.INTERACTION),
    /**
     * Already-on-screen, already-removed, not-available, not-sent-in-preview and ignored
     * interactions are WARN. The plain appears and removed events are DEBUG.
     */
    INTERACTION_ALREADY_ON_SCREEN("Interaction already on screen.", 10018, Level.WARN, Components.INTERACTION),
    INTERACTION_ALREADY_REMOVED_FROM_SCREEN("Interaction already removed from screen.", 10019, Level.WARN, Components.INTERACTION),
    INTERACTION_APPEARS_ON_SCREEN("Interaction appears on screen.", 10020, Level.DEBUG, Components.INTERACTION),
    INTERACTION_NOT_AVAILABLE("Interaction not available.", 10021, Level.WARN, Components.INTERACTION),
    INTERACTION_NOT_SENT_PREVIEW("Interaction not sent preview.", 10022, Level.WARN, Components.INTERACTION),
    INTERACTION_ON_SCREEN_IGNORED("Interaction on screen ignored.", 10023, Level.WARN, Components.INTERACTION),
    INTERACTION_REMOVED_FROM_SCREEN("Interaction removed from screen.", 10024, Level.DEBUG, Components.INTERACTION),
    INVALID_INTERACTION_PATH("Invalid interaction path.", 10025, Level.ERROR, Components.INTERACTION),
    INVALID_INTERACTION_PATH_ASSIGNMENT("Invalid interaction path assignment.", 10026, Level.ERROR, Components.INTERACTION),
    /**
     * A missing fragment list or nested locator is DEBUG. The null activity, null root view and
     * null fragment cases that follow are ERROR.
     */
    NO_FRAGMENTS_FOR_ACTIVITY("No fragments for activity.", 10027, Level.DEBUG, Components.INTERACTION),
    NO_NESTED_FRAGMENT_LOCATOR_FOUND("No nested fragment locator found.", 10028, Level.DEBUG, Components.INTERACTION),
    NULL_ACTIVITY_FOR_AUTOMATIC_INTERACTION_PATH("Null activity for automatic interaction path.", 10029, Level.ERROR, Components.INTERACTION),
    NULL_ACTIVITY_ROOT_VIEW_FOR_AUTOMATIC_INTERACTION_PATH("Null activity root view for automatic interaction path.", 10030, Level.ERROR, Components.INTERACTION),
    NULL_FRAGMENT_FOR_AUTOMATIC_INTERACTION_PATH("Null fragment for automatic interaction path.", 10031, Level.ERROR, Components.INTERACTION),
    /**
     * The three outbound-send validation failures share the ERROR level and take the last numbers,
     * 10032 to 10034.
     */
    SEND_OUTBOUND_INVALID_URI("Send outbound invalid uri.", 10032, Level.ERROR, Components.INTERACTION),
    SEND_OUTBOUND_INVALID_URI_SCHEME("Send outbound invalid uri scheme.", 10033, Level.ERROR, Components.INTERACTION),
    SEND_OUTBOUND_INVALID_URL("Send outbound invalid url.", 10034, Level.ERROR, Components.INTERACTION);

    /**
     * These SystemCode members only forward the constructor values, so a logged entry shows
     * exactly the text, number and level listed above.
     */
    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    /**
     * The translation key is the constant's name. Renaming a constant therefore changes the key
     * that any lookup by i18nKey must match, even though its number stays the same.
     */
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
