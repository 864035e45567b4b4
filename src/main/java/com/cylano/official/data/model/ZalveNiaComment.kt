/*
 * Holds one deserialized comment record, with almost every field optional so partial payloads
 * still parse. Only body is required, and userid, reactions and replycount fall back to empty or
 * zero. The derived isOwnComment compares the embedded user's id with the logged-in user in
 * GlobalState.
 */
package com.cylano.official.data.model

import com.cylano.official.global.GlobalState
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The rename to "user" comes from a Gson annotation, so it applies only when Gson parses the
 * record. likecount and reports are var, so they can change after parsing. isOwnComment reads
 * GlobalState on every access and returns true whenever both ids are null, for example when there
 * is no embedded user and nobody is logged in.
 */
@Serializable
data class ZalveNiaComment(
    val active: Boolean? = null,
    val added: String? = null,
    val appid: String? = null,
    val body: String,
    val censored: Boolean? = null,
    val commenttype: String? = null,
    val conversationid: String? = null,
    val customfield1: String? = null,
    val customfield2: String? = null,
    val customid: String? = null,
    val custompayload: String? = null,
    val customtags: List<String>? = null,
    val customtype: String? = null,
    val deleted: Boolean? = null,
    val edited: Boolean? = null,
    val hashtags: List<String>? = null,
    val hierarchy: List<String>? = null,
    val id: String? = null,
    val kind: String? = null,
    var likecount: Int? = null,
    val mentions: List<String>? = null,
    val moderation: String? = null,
    val modified: String? = null,
    val originalbody: String? = null,
    val parentid: String? = null,
    val reactions: List<Reaction> = emptyList(),
    val replycount: Int = 0,
    var reports: List<Report>? = null,
    val shadowban: Boolean? = null,
    val tsunix: Long? = null,

    // Gson reads this from the "user" field
    @SerializedName("user") val zalveNiaUser: ZalveNiaUser? = null,

    val userid: String = "",
    val votecount: Int? = null,
    val votes: List<String>? = null,
    val votescore: Int? = null
) {
    /**
     * Checks if this comment was created by the currently logged-in Arsenal user by comparing user IDs.
     */
    val isOwnComment: Boolean get() = zalveNiaUser?.userid == GlobalState.arsenalUser?.userId
}
