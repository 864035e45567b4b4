package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by JSON key; only zalveNiaComments is renamed, from "comments".
 */
data class Data(
    @SerializedName("comments") val zalveNiaComments: List<ZalveNiaComment>?,
    val permanentdelete: Boolean,
    val comment: ZalveNiaComment,
    val conversation: Conversation,
    val cursor: String,
    val itemcount: Int,
    val kind: String,
    val more: Boolean,
    val zalveNiaUser: ZalveNiaUser? = null,
    val reactions: List<Reaction>? = emptyList(),
    val likecount: Int
)
