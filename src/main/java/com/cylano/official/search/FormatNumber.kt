package com.cylano.official.search

import java.util.Locale

/**
 * Short count for labels: below 1,000 as is, then one decimal with K or M (1200 gives "1.2K",
 * 2000000 gives "2M"). A null count shows as "0".
 */
fun Int?.formatNumber(): String {
    val count = this ?: 0
    fun short(value: Double, suffix: String) =
        String.format(Locale.UK, "%.1f", value).removeSuffix(".0") + suffix
    return when {
        count >= 999_950 -> short(count / 1_000_000.0, "M")
        count >= 1_000 -> short(count / 1_000.0, "K")
        else -> count.toString()
    }
}
