/*
 * Helpers that convert ArsenalUser data to and from other forms. They parse a team preference
 * string, translate between gender names and one-letter short codes, and build a ZalveNiaUser from
 * a user.
 */
@file:JvmName("ArsenalUserKt")

package com.cylano.official.data.model

import android.content.Context
import com.cylano.official.R
import java.util.Locale

const val EMAIL_LOG_IN_TYPE = "site"
const val TICKETMASTER_LOG_IN_TYPE = "oidc-ticketmaster"

/**
 * Matches the receiver against the enum names after uppercasing it with Locale.ROOT, so case is
 * ignored. For example, "women" gives WOMEN, while null or "youth" falls back to ALL.
 */
fun String?.mapToTeamPreference(): ArsenalUser.TeamPreference {
    var teamPreference: ArsenalUser.TeamPreference?
    val values = ArsenalUser.TeamPreference.values()
    val length = values.size

    var i = 0
    // The loop ends either on a name match, leaving teamPreference set, or after the last value,
    // where it is reset to null so the ALL fallback applies.
    while (true) {
        if (i >= length) {
            teamPreference = null
            break
        }
        teamPreference = values[i]
        if (teamPreference.name == this?.uppercase(Locale.ROOT)) {
            break
        }
        i++
    }

    return teamPreference ?: ArsenalUser.TeamPreference.ALL
}

/**
 * Only lowercase "m" and "f" are recognised; "M", null or anything else gets the localized unknown
 * label.
 */
fun mapGigyaShortStringToGenderName(shortString: String?, context: Context): String {
    return if (shortString == "m") {
        "Male"
    } else if (shortString == "f") {
        "Female"
    } else {
        context.getString(R.string.profile_gender_unknown);
    }
}

fun mapGenderStringToGigyaShortString(genderString: String?): String? {
    // Kotlin's equals on a nullable String returns false for null, so null input yields null.
    return if (genderString.equals("Male")) {
        "m"
    } else if (genderString.equals("Female")) {
        "f"
    } else {
        null
    }
}

/**
 * A null user gives null, and only the first name becomes the display name.
 */
fun ArsenalUser?.toZalveNiaUser(): ZalveNiaUser? {
    return this?.let { ZalveNiaUser(
        displayname = it.memberFirstName,
        pictureurl = it.favoritePlayerImgUrl,
        userid = it.userId
    ) }
}
