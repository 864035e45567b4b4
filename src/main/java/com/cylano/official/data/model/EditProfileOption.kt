/*
 * Holds an integer label, an optional text value that defaults to null, and a Type naming which
 * profile field or action it represents.
 */
package com.cylano.official.data.model

data class EditProfileOption(
    val label: Int,
    val value: String? = null,
    val type: Type
) {
    enum class Type {
        GENDER,
        FIRST_NAME,
        LAST_NAME,
        TEAM_PREFERENCE,
        FAVORITE_PLAYER,
        BIRTH_DATE,
        PREFERENCES,
        POSTAL_CODE,
        CITY,
        COUNTRY,
        EMAIL,
        PASSWORD_SETTINGS,
        OPEN_TICKET_MASTER_PROFILE
    }
}
