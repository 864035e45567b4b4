/*
 * Holds the date and time pattern strings used to format and parse dates across the app, plus a
 * two-day span in milliseconds.
 */
package com.cylano.official.util

object DateConstants {
    const val lastGameDatePattern = "yyyy-MM-dd"

    const val fixtureDatePattern = "yyyy-MM-dd HH:mm"

    const val injuryDatePattern = "yyyy-MM-dd HH:mm:ss"
    const val lastUpdatedPattern = "MMMM dd yyyy"

    const val newsPublishedPattern = "EEE, dd MMM yyyy HH:mm:ss Z"
    const val dobDatePattern = "dd/MM/yyyy"
    const val dayMonthYearPattern = "dd MMM yyyy"
    const val timePattern = "HH:mm"
    const val userRegisteredDatePattern = "d MMMM yyyy"
    const val videoPublishedPattern = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * 2 × 24 × 60 × 60 × 1000 = 172,800,000.
     */
    const val twoDaysInMillis = 172_800_000
}
