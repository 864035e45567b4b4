/*
 * Formats a server zoned date-time string for display, following the device's 24-hour or 12-hour
 * clock setting. Any parse failure is logged through Timber and yields an empty string.
 */
@file:JvmName("SimpleCommentsAdapterKt")

package com.cylano.official.news.detail

import android.content.Context
import android.text.format.DateFormat
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

fun parseServerDateString(context: Context, serverDate: String): String {
  val is24Hour = DateFormat.is24HourFormat(context)
  val pattern = if (is24Hour) "HH:mm, d MMM yy" else "hh:mm a, d MMM yy"
  return runCatching {
    ZonedDateTime.parse(serverDate).format(DateTimeFormatter.ofPattern(pattern))
  }.onFailure(Timber::e).getOrDefault("")
}
