package com.cylano.official.news

/**
 * Matches "news" and "ladies" ignoring case. Any other value comes back unchanged, with its casing
 * kept.
 */
fun String.mapToUpdatedTypes(): String {
    return when (lowercase()) {
        "news" -> "Men"
        "ladies" -> "Women"
        else -> this
    }
}
