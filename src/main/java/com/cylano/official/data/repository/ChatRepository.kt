/*
 * Gives callers one entry point to the comments back end: fetching, creating, replying to,
 * reporting and deleting comments, reacting, saving users and reading conversations each map to
 * one ZalveNiaApi call. The methods are suspend functions and keep no state between calls, so they
 * can run in any order. A few calls add fixed arguments of their own instead of taking them from
 * the caller.
 */
package com.cylano.official.data.repository

import com.cylano.official.api.zalvenia.ZalveNiaApi
import com.cylano.official.data.model.Action
import com.cylano.official.data.model.ConversationData
import com.cylano.official.data.model.ConversationsData
import com.cylano.official.data.model.Data
import com.cylano.official.data.model.ReportComment
import com.cylano.official.data.model.ZalveNiaComment
import com.cylano.official.data.model.ZalveNiaResponse
import com.cylano.official.data.model.ZalveNiaUser

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance forwards every call unchanged to ZalveNiaApi. Nullable ids are passed
 * through without checks, and each Result is returned as is.
 */
@Singleton
class ChatRepository @Inject constructor(
   private val zalveNiaApi: ZalveNiaApi
) {

   suspend fun getComments(conversationId: String?, cursor: String?, sortOn: String?):
      Result<ZalveNiaResponse<Data>> {

      return zalveNiaApi.getComments(
         conversationId = conversationId,
         cursor = cursor,
         sortOn = sortOn
      )
   }

   suspend fun createComment(conversationId: String?, zalveNiaComment: ZalveNiaComment?):
      Result<ZalveNiaResponse<ZalveNiaComment>> {

      return zalveNiaApi.createComment(
         conversationId = conversationId,
         zalveNiaComment = zalveNiaComment
      )
   }

   suspend fun reportComment(
      conversationId: String?, commentId: String?,
      comment: ReportComment?
   ): Result<ZalveNiaResponse<ZalveNiaComment>> {
      return zalveNiaApi.reportComment(conversationId = conversationId, commentId = commentId, comment = comment)
   }

   suspend fun createReply(
      conversationId: String?, commentId: String?,
      zalveNiaComment: ZalveNiaComment?
   ): Result<ZalveNiaResponse<ZalveNiaComment>> {

      return zalveNiaApi.createReply(
         conversationId = conversationId,
         commentId = commentId,
         zalveNiaComment = zalveNiaComment
      )
   }

   suspend fun deleteCommentOrReply(
      conversationId: String?,
      commentId: String?,
      userId: String?
   ): Result<ZalveNiaResponse<Data>> {

      // Every delete sends force and shallow as true, and callers cannot change either. Comments
      // and replies both go through this one call, told apart only by the commentId given.
      return zalveNiaApi.deleteComment(
         conversationId = conversationId,
         commentId = commentId,
         userId = userId,
         force = true,
         shallow = true
      )
   }


   /**
    * The parameter order differs from the API's, but named arguments map id and conversationId
    * correctly. Leaving childLimit and cursor out sends null for both.
    */
   suspend fun getReplies(
      id: String?,
      conversationId: String?,
      childLimit: Int? = null,
      cursor: String? = null
   ): Result<ZalveNiaResponse<Data>> {

      return zalveNiaApi.getReplies(
         conversationId = conversationId,
         id = id,
         childLimit = childLimit,
         cursor = cursor
      )
   }

   suspend fun sendReaction(
      conversationId: String?,
      commentId: String?,
      action: Action?,
   ): Result<ZalveNiaResponse<ZalveNiaComment>> {
      // Reacts to one comment and returns the updated comment, whereas sendReactionToArticle below
      // targets the whole conversation and returns ConversationData.
      return zalveNiaApi.sendReactionToComment(conversationId = conversationId, commentId = commentId, action = action)
   }

   suspend fun sendReactionToArticle(
      conversationId: String?,
      action: Action?,
   ): Result<ZalveNiaResponse<ConversationData>> {
      return zalveNiaApi.sendReactionToArticle(
         conversationId = conversationId,
         action = action
      )
   }

   suspend fun createOrUpdateUser(
      zalveNiaUser: ZalveNiaUser,
   ): Result<ZalveNiaResponse<ZalveNiaUser>> {
      // The user id is read from the user itself, so the id and the body sent always agree. The
      // user is non-null here, unlike the other methods' arguments.
      return zalveNiaApi.createOrUpdateUser(
         userId = zalveNiaUser.userid,
         zalveNiaUser = zalveNiaUser
      )
   }
   /**
    * All ids travel in one string. The includes argument always asks for comment count, reply
    * count and reactions, so callers cannot request other fields.
    */
   suspend fun getConversationsBatch(conversationIds: String?): Result<ZalveNiaResponse<ConversationsData>> =
      zalveNiaApi.getConversationBatch(conversationIds = conversationIds,
         includes = "commentcount,replycount,reactions")

   /**
    * Called after a sign-in. Comments and replies live only on the comments back end; this
    * repository keeps no local copies, so there are no temporary messages to remove.
    */
   suspend fun cleanTempMessages() = Unit

   suspend fun getConversationById(conversationId: String?
   ): Result<ZalveNiaResponse<ConversationData>> =
      zalveNiaApi.getConversationById(conversationId = conversationId)


}
