/*
 * Pairs an optional image URL with an Int fallbackRes value.
 */
package com.cylano.official.data.model

/**
 * imageUrl defaults to null, so callers may pass only fallbackRes.
 */
data class FavoritePlayerData(val fallbackRes: Int, val imageUrl: String? = null)
