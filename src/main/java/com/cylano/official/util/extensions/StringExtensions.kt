package com.cylano.official.util.extensions

/**
 * Returns this [String] in lower case, with the first character of each space-separated word upper-cased.
 */
fun String.capitalizeFirstLetter(): String {
    // Only single spaces split words, so a tab or hyphen does not start one.
    return lowercase().split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.uppercase() }
    }
}
