package com.cylano.official.news.detail

/**
 * Fits anywhere a (String) -> Unit callback is required but nothing should happen.
 */
internal object SponsorTextHandler: (String) -> Unit {
    // Intentionally ignores the value.
    override fun invoke(text: String) {
    }
}
