@file:JvmName("UserProfileOptionKt")

package com.cylano.official.data.model

import com.cylano.official.R

/**
 * Check the enum and based on that decide destination fragment
 */
fun UserProfileOption.ActionParameterType.getDestinationForType(): Int {
    // Only VIDEOS, MATCHES and NEWS have their own destination. Every other type, including
    // MEMBERSHIP_AND_TICKETS and ETICKET, goes to the home fragment.
    return when (this) {
        UserProfileOption.ActionParameterType.VIDEOS -> R.id.video_fragment
        UserProfileOption.ActionParameterType.MATCHES -> R.id.matches_fragment
        UserProfileOption.ActionParameterType.NEWS -> R.id.news_fragment
        // Otherwise always return to Home
        else -> R.id.home_fragment
    }
}

/**
 * Use @param [parameter] and based on that return enum type to handle navigation
 */
fun getEnumTypeFromString(parameter: String): UserProfileOption.ActionParameterType {
    // Matching ignores case, so "Videos" gives VIDEOS. Unknown or empty strings fall through to
    // EXTERNAL_LINK, so this never throws.
    return when (parameter.lowercase()) {
        "membership" -> UserProfileOption.ActionParameterType.MEMBERSHIP_AND_TICKETS
        "videos" -> UserProfileOption.ActionParameterType.VIDEOS
        "news" -> UserProfileOption.ActionParameterType.NEWS
        "matches" -> UserProfileOption.ActionParameterType.MATCHES
        "my_arsenal_rewards" -> UserProfileOption.ActionParameterType.MY_ARSENAL_REWARDS
        "eticketing" -> UserProfileOption.ActionParameterType.ETICKET
        "playlist" -> UserProfileOption.ActionParameterType.PLAYLIST
        else -> UserProfileOption.ActionParameterType.EXTERNAL_LINK
    }
}
