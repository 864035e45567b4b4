package com.cylano.official.util.extensions

import android.content.Context
import com.cylano.official.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Formats the date into the "last updated" string
fun Date.buildLastUpdatedDateString(context: Context): String {
    return context.getString(
        R.string.last_updated,
        SimpleDateFormat("MMMM dd yyyy", Locale.getDefault()).format(this)
    )
}

/**
 * Same pattern as the last-updated string, with the month name localised by the device locale.
 */
fun Date.buildLastGameDateString(context: Context): String {
    return context.getString(
        R.string.last_game,
        SimpleDateFormat("MMMM dd yyyy", Locale.getDefault()).format(this)
    )
}

/**
 * 24-hour clock in the device time zone, so 2 PM shows as 14:00.
 */
fun Date.getTimeFormatted(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)

fun Date.getReadableDate(): String =
    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(this)

// check if a date is in the future from now
fun Date.inFuture(): Boolean {
    val now = Date()
    // Comparison is strict, so a date equal to now is neither in the future nor in the past.
    return this.after(now)
}

// check if a date is in the past from now
fun Date.inPast(): Boolean {
    val now = Date()
    return this.before(now)
}

// check if a date is the Unix epoch
fun Date.isEpoch(): Boolean {
    return time == 0L
}
