/*
 * Describes an option with icons and an action whose type and parameters are plain strings.
 */
package com.cylano.official.data.model

data class UserProfileOption(
    val id: String,
    val title: String,
    val active: Boolean,
    val icons: Icons,
    val action: Action
) {
    // Defines the different action types
    enum class ActionParameterType {
        /**
         * getEnumTypeFromString maps text to these constants and falls back to EXTERNAL_LINK for
         * unmatched text.
         */
        EXTERNAL_LINK, MEMBERSHIP_AND_TICKETS, VIDEOS, MATCHES, NEWS, PLAYLIST, MY_ARSENAL_REWARDS, ETICKET
    }

    data class Icons(val png: String, val svg: String)

    // Details of an action
    data class Action(val type: String, val parameter1: String, val parameter2: String)
}
