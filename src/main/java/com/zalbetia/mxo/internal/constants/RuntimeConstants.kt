package com.zalbetia.mxo.internal.constants

/**
 * Status message of the interaction API when the touchpoint named in the request is not known.
 */
internal val RUNTIME_INTERACTION_API_MESSAGE_UNKNOWN_TOUCHPOINT_REGEX: Regex =
    Regex("Touchpoint .* (cannot be found|does not exist|is not known)", RegexOption.IGNORE_CASE)
