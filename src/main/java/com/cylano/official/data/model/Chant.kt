/*
 * A parcelable record of one chant, with non-null text, author and title.
 */
package com.cylano.official.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Chant(
    val text: String,
    val author: String,
    val title: String,
): Parcelable
