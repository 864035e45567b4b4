/*
 * Declares the comments back end's HTTP routes for Retrofit: reading, posting and replying to
 * comments, reporting, deleting, reacting, registering the user and fetching conversations. Each
 * route is relative to the base URL the Retrofit instance is built with. Each suspend call wraps
 * its ZalveNiaResponse envelope in a Result. Retrofit URL-encodes path values and leaves out any
 * query parameter whose value is null.
 */
package com.cylano.official.api.zalvenia

import com.cylano.official.data.model.Action
import com.cylano.official.data.model.ConversationData
import com.cylano.official.data.model.ConversationsData
import com.cylano.official.data.model.Data
import com.cylano.official.data.model.ReportComment
import com.cylano.official.data.model.ZalveNiaComment
import com.cylano.official.data.model.ZalveNiaResponse
import com.cylano.official.data.model.ZalveNiaUser
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The comments back end behind article comments, replies and reactions. Every call answers a
 * Result through ZalveNiaCallAdapter, so failures arrive as Result.failure instead of exceptions.
 */
interface ZalveNiaApi {

    /**
     * cursor and sort are both optional. A null for either drops that parameter from the URL.
     */
    @GET("comment/conversations/{conversationId}/comments")
    suspend fun getComments(
        @Path("conversationId") conversationId: String?,
        @Query("cursor") cursor: String?,
        @Query("sort") sortOn: String?
    ): Result<ZalveNiaResponse<Data>>

    @POST("comment/conversations/{conversationId}/comments")
    suspend fun createComment(
        @Path("conversationId") conversationId: String?,
        @Body zalveNiaComment: ZalveNiaComment?
    ): Result<ZalveNiaResponse<ZalveNiaComment>>

    /**
     * Same route as createComment, with the parent comment's id added to the path.
     */
    @POST("comment/conversations/{conversationId}/comments/{commentId}")
    suspend fun createReply(
        @Path("conversationId") conversationId: String?,
        @Path("commentId") commentId: String?,
        @Body zalveNiaComment: ZalveNiaComment?
    ): Result<ZalveNiaResponse<ZalveNiaComment>>

    @POST("comment/conversations/{conversationId}/comments/{commentId}/report")
    suspend fun reportComment(
        @Path("conversationId") conversationId: String?,
        @Path("commentId") commentId: String?,
        @Body comment: ReportComment?
    ): Result<ZalveNiaResponse<ZalveNiaComment>>

    /**
     * force and shallow are always sent, as true or false, while a null userId drops the userid
     * parameter.
     */
    @DELETE("comment/conversations/{conversationId}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("conversationId") conversationId: String?,
        @Path("commentId") commentId: String?,
        @Query("userid") userId: String?,
        @Query("force") force: Boolean,
        @Query("shallow") shallow: Boolean
    ): Result<ZalveNiaResponse<Data>>

    /**
     * The path name is commentId although the Kotlin parameter is named id. A null childLimit or
     * cursor drops that parameter.
     */
    @GET("comment/conversations/{conversationId}/comments/{commentId}/replies")
    suspend fun getReplies(
        @Path("conversationId") conversationId: String?,
        @Path("commentId") id: String?,
        @Query("childlimit") childLimit: Int?,
        @Query("cursor") cursor: String?
    ): Result<ZalveNiaResponse<Data>>

    /**
     * A reaction to a comment answers the comment, while sendReactionToArticle answers the
     * conversation.
     */
    @POST("comment/conversations/{conversationId}/comments/{commentId}/react")
    suspend fun sendReactionToComment(
        @Path("conversationId") conversationId: String?,
        @Path("commentId") commentId: String?,
        @Body action: Action?
    ): Result<ZalveNiaResponse<ZalveNiaComment>>

    @POST("comment/conversations/{conversationId}/react")
    suspend fun sendReactionToArticle(
        @Path("conversationId") conversationId: String?,
        @Body action: Action?
    ): Result<ZalveNiaResponse<ConversationData>>

    /**
     * Unlike the other bodies, zalveNiaUser is non-null, so Kotlin callers cannot send an empty
     * body here.
     */
    @POST("user/users/{userId}")
    suspend fun createOrUpdateUser(
        @Path("userId") userId: String?,
        @Body zalveNiaUser: ZalveNiaUser
    ): Result<ZalveNiaResponse<ZalveNiaUser>>

    /**
     * ids is sent as one query value. includes is non-null, so it is always sent.
     */
    @GET("comment/conversations/batch")
    suspend fun getConversationBatch(
        @Query("ids") conversationIds: String?,
        @Query("includes") includes: String
    ): Result<ZalveNiaResponse<ConversationsData>>

    /**
     * Answers the same ConversationData envelope as sendReactionToArticle.
     */
    @GET("comment/conversations/{conversationId}")
    suspend fun getConversationById(
        @Path("conversationId") conversationId: String?
    ): Result<ZalveNiaResponse<ConversationData>>
}
