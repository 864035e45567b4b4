/*
 * Describes one filter chip: its icon resource, collection, label, and selected and enabled flags.
 */
package com.cylano.official.search

import androidx.annotation.DrawableRes
import com.cylano.official.data.model.ApiSearchCollection

data class SearchFilter(
    @DrawableRes val icon: Int,
    val isSelected: Boolean,
    val collection: ApiSearchCollection,
    val title: String,
    val isEnabled: Boolean,
)
