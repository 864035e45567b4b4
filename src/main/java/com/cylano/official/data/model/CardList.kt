/*
 * A parcelable, Gson-mapped wrapper for a list of Card, empty when built without arguments.
 */
package com.cylano.official.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardList(
    @SerializedName("ca")
    val cards: List<Card> = emptyList()
) : Parcelable
