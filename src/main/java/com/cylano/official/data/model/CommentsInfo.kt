/*
 * Holds a conversation's comment and reaction flags, usable with kotlinx serialization and
 * passable as a Parcelable.
 */
package com.cylano.official.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CommentsInfo(
    val comments_enabled: Boolean?,
    val conversation_id: String?,
    val reactions_enabled: Boolean?
) : Parcelable
