/*
 * Formats server timestamps for chat display, derives a stable opaque colour and two-letter
 * initials from a user name, and finds a player's image URL among the player groups fetched
 * through the API. Parse failures and API errors are logged and become an empty string or empty
 * list instead of being thrown.
 */
package com.cylano.official.util

import android.content.Context
import android.text.format.DateFormat
import com.cylano.official.api.arsenal.ArsenalApi
import java.util.Random
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

fun parseServerHourOnlyString(
    context: Context,
    serverDate: String,
): String {
    // Follows the device's 12/24-hour setting, so the same instant shows as "14:05" or "02:05 PM".
    val hourFormat =
        if (DateFormat.is24HourFormat(context)) {
            DateConstants.timePattern
        } else {
            "hh:mm a"
        }
    return runCatching {
        ZonedDateTime.parse(serverDate).format(DateTimeFormatter.ofPattern(hourFormat))
    }.onFailure { Timber.e(it) }.getOrDefault("")
}

fun parseServerDateOnlyString(serverDate: String): String =
    runCatching {
        ZonedDateTime.parse(serverDate).format(DateTimeFormatter.ofPattern("d MMM yy"))
    }.onFailure { Timber.e(it) }.getOrDefault("")

fun userNameAsColor(username: String): Int {
    // Seeding with the name's hash makes the same name always produce the same colour.
    val random = Random(username.hashCode().toLong())
    // NB: we mask the alpha component by ORing with `0xFF ...`, so it is always opaque
    return 0xFF shl 24 or (random.nextInt(0x00ffffff + 1) and 0x00ffffff)
}

fun String.getInitialsForUserName(): String {
    // "Ann Lee Smith" gives "AS"; a single word "Ann" gives "AA" because it is both the first and
    // last element; an empty name gives "".
    val split = split(" ")
    return split.firstOrNull()?.take(1).orEmpty() + split.lastOrNull()?.take(1).orEmpty()
}

suspend fun getPlayerImageUrl(
    playerId: String,
    arsenalApi: ArsenalApi,
): String? {
    // A failed call is treated as no players, so the lookup then returns null.
    val players = runCatching { arsenalApi.getPlayerGroups() }.onFailure { Timber.e(it) }.getOrDefault(emptyList()).flatMap { it.players }
    return players.firstOrNull { it.id == playerId }?.image
}
