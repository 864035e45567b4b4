package com.cylano.official.sports_talk.comments

import android.content.Context
import android.text.format.DateFormat
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

val guidelinesUrl = "https://www.club.example/news/comments-community-guideline"

fun parseServerDateString(context: Context, serverDate: String): String {
    val is24 = DateFormat.is24HourFormat(context)
    // Matches the device 12/24-hour clock setting.
    val formatter = if (is24) "HH:mm, d MMM yy" else "hh:mm a, d MMM yy"
    // Unparseable input is logged and becomes an empty string instead of throwing.
    return kotlin
        .runCatching { ZonedDateTime.parse(serverDate).format(DateTimeFormatter.ofPattern(formatter)) }
        .onFailure(Timber::e)
        .getOrDefault("")
}
