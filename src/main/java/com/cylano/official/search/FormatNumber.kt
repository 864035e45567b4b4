package com.cylano.official.search

import java.util.Locale

/**
 * Short form of a count for labels: 950 stays "950", 1234 becomes "1.2K", 2500000 becomes "2.5M";
 * a whole number drops the decimal ("3K"). No count gives "0".
 */
fun Int?.formatNumber(): String {
    val number = this ?: 0
    return when {
        number < 1_000 -> number.toString()
        number < 1_000_000 -> shortForm(number / 1_000.0, "K")
        else -> shortForm(number / 1_000_000.0, "M")
    }
}

private fun shortForm(value: Double, suffix: String): String {
    val rounded = String.format(Locale.ENGLISH, "%.1f", Math.floor(value * 10) / 10)
    return rounded.removeSuffix(".0") + suffix
}
