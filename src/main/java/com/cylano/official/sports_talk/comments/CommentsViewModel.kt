/*
 * Holds the state behind an article's comment screen and turns user actions into ChatRepository
 * calls. Loaded comments and the replies of one open comment sit in two private flows, and
 * commentWithReplies merges them for display. Loads, sends, likes and deletes replace those lists
 * with new lists so collectors see each change. Most actions set commentUiState to UserAction
 * while they run, then to Idle or to an Error carrying the action and a message built from a
 * string resource. Article reactions live in conversationData, from which articleLikes and
 * ownEmoji are derived; most actions read the signed-in user from GlobalState each time, while the
 * zalveNiaUser field is filled once at creation.
 */
package com.cylano.official.sports_talk.comments

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylano.official.R
import com.cylano.official.data.model.Action
import com.cylano.official.data.model.ArsenalComment
import com.cylano.official.data.model.ArsenalCommentReply
import com.cylano.official.data.model.CommentAction
import com.cylano.official.data.model.CommentSortingOption
import com.cylano.official.data.model.CommentUiState
import com.cylano.official.data.model.ConversationData
import com.cylano.official.data.model.Data
import com.cylano.official.data.model.ReportComment
import com.cylano.official.data.model.ZalveNiaComment
import com.cylano.official.data.model.ZalveNiaResponse
import com.cylano.official.data.model.ZalveNiaUser
import com.cylano.official.data.model.toZalveNiaUser
import com.cylano.official.data.repository.ChatRepository
import com.cylano.official.global.GlobalState
import com.cylano.official.util.safeRunSuspend
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import timber.log.Timber

/**
 * View Model for managing user comments for an article
 */
@HiltViewModel
class CommentsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val chatRepository: ChatRepository,
) : ViewModel() {

    /**
     * Filled by the init block with the user returned from createOrUpdateUser and copied into each
     * ArsenalComment and ArsenalCommentReply built here. It stays null if no one was signed in at
     * creation or that call failed.
     */
    var zalveNiaUser: ZalveNiaUser? = null

    /**
     * All comments held for the article, read by commentWithReplies; it is replaced with a new
     * list on each change, never mutated in place.
     */
    private val comments = MutableStateFlow<List<ArsenalComment>>(listOf())
    /**
     * Replies of the one comment whose id is in commentIdWhichShowReplies. A new load replaces the
     * whole list, so the replies of a comment opened earlier are dropped.
     */
    private val replies = MutableStateFlow<List<ArsenalCommentReply>>(listOf())

    /**
     * Target of deleteCommentOrReply, set from outside before that call; isReply decides whether
     * it is removed from replies or from comments.
     */
    var commentToDeleteOrShare: ZalveNiaComment? = null

    /**
     * Set by showOrHideRepliesForComment to the position passed in, whether replies were opened or
     * closed.
     */
    var conversationPosition: Int? = null

    /**
     * The article's conversation as last fetched or as returned by a reaction call;
     * clearReactions, sendReaction and hasReactedToArticle search its reactions for the current
     * user.
     */
    val conversationData = MutableStateFlow<ConversationData?>(null)

    /**
     * The part of the current user's reaction type after the first colon; for example "emoji:👍"
     * gives "👍". It is null when no reaction of theirs is found or the type has no colon.
     */
    val ownEmoji = MutableStateFlow<String?>(null)

    /**
     * Sum of count over every reaction type on the article, not only likes.
     */
    val articleLikes = MutableStateFlow<Int?>(null)

    /**
     * Read only by deleteCommentOrReply to choose between the replies list and the comments list.
     */
    var isReply = false

    /**
     * Id of the single comment whose replies are open; "" means none is open.
     */
    val commentIdWhichShowReplies = MutableStateFlow("")
    fun collapseReplies() {
        commentIdWhichShowReplies.value = ""
    }

    /**
     * Starts as InitialLoading. An Error carries the CommentAction and, for some actions, the
     * comment and reply text, so the failed step can be offered again.
     */
    val commentUiState: MutableStateFlow<CommentUiState> = MutableStateFlow(CommentUiState.InitialLoading)

    /**
     * Comments plus replies as reported by the conversation, raised by sendComment and lowered by
     * deleteCommentOrReply. It is null after a failed count request.
     */
    val commentsCount = MutableStateFlow<Int?>(0)

    val textInput = MutableStateFlow("")

    val commentInputFieldHasFocus = MutableStateFlow(false)

    /**
     * True only when the text has a non-whitespace character and the field has focus; for example
     * "  " with focus gives false. The flow is recomputed whenever either source emits.
     */
    val sendButtonEnabled = combine(
        textInput,
        commentInputFieldHasFocus,
    ) { text, hasFocus ->
        text.isNotBlank() && hasFocus
    }

    /**
     * Registers the signed-in user with the chat backend once, on an IO thread. The user returned
     * by the backend is kept, not the local one, and getOrNull turns a failed call into null.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            val user = GlobalState.arsenalUser?.toZalveNiaUser()
            if (user == null) {
                zalveNiaUser = null
                return@launch
            }
            zalveNiaUser = chatRepository.createOrUpdateUser(user)
                .getOrNull()?.data
        }
    }

    // This might be only the first page of comments
    fun getCommentsForArticle(conversationId: String, cursor: String = "") {
        // The sort order is read from sortPreference when the request is made, so changing it only
        // affects later loads. No UserAction state is set before this request.
        viewModelScope.launch(Dispatchers.IO) {
            chatRepository.getComments(conversationId, cursor, sortPreference.value.apiValue)
                .onSuccess {
                    // A first page goes in front of the comments already held and a next page
                    // after them, and distinctBy keeps the first occurrence of each id. Every
                    // comment from this page carries that page's own more flag and cursor, and a
                    // null list counts as empty.
                    val page = (it.data.zalveNiaComments ?: listOf()).map { comment ->
                        ArsenalComment(
                            comment = comment,
                            hasMoreComments = it.data.more,
                            cursor = it.data.cursor,
                            user = zalveNiaUser,
                        )
                    }
                    // For example, held [A, B] and a first page [C, A] give [C, A, B]; a next page
                    // [B, D] would give [A, B, D].
                    comments.value = (if (cursor.isEmpty()) page + comments.value else comments.value + page)
                        .distinctBy { it.comment.id } // To avoid duplicate comments
                    // Idle is set even when the page held no comments.
                    commentUiState.value = CommentUiState.Idle
                }
                .onFailure {
                    Timber.e(Throwable("GET_COMMENTS_FAILED"))
                    // The held comments stay as they were, and the message is built from "loading
                    // comments".
                    commentUiState.value = CommentUiState.Error(
                        userMessage = getErrorMsg("loading comments"),
                        action = CommentAction.GET_COMMENTS,
                    )
                }
        }
    }

    // Attaches the loaded replies to the comment whose replies are currently shown
    val commentWithReplies = combine(
        comments,
        replies,
        commentIdWhichShowReplies,
    ) { commentList, replyList, openCommentId ->
        commentList.map {
            // Only the comment whose id matches the open one gets replyList and shows it. With ""
            // open, none match unless a comment has an empty id.
            if (it.comment.id == openCommentId) it.copy(replies = replyList, showReplies = true) else it
        }
    }

    /**
     * Loads only the first page of replies, with an empty cursor, and replaces the replies list.
     * The comment must have an id, since it is forced non-null for the request.
     */
    fun getRepliesForComment(arsenalComment: ArsenalComment, conversationId: String) {
        viewModelScope.launch(
            Dispatchers.IO,
        ) {
            commentUiState.value = CommentUiState.UserAction(CommentAction.GET_REPLIES)
            chatRepository.getReplies(
                arsenalComment.comment.id!!,
                conversationId,
                cursor = "",
            ).onSuccess {
                commentUiState.value = CommentUiState.Idle
                // A null list becomes empty, and every reply carries this page's more flag and
                // cursor.
                replies.value = it.data.zalveNiaComments?.map { comment ->
                    ArsenalCommentReply(
                        reply = comment,
                        hasMoreReplies = it.data.more,
                        cursor = it.data.cursor,
                        user = zalveNiaUser,
                    )
                } ?: listOf()
            }
                .onFailure {
                    commentUiState.value = CommentUiState.Error(
                        userMessage = getErrorMsg("loading replies"),
                        action = CommentAction.GET_REPLIES,
                        comment = arsenalComment,
                    )
                }
        }
    }

    /**
     * Defaults to NEWEST; its apiValue is passed with each comments request.
     */
    val sortPreference = MutableStateFlow(CommentSortingOption.NEWEST)
    /**
     * Fetches a first page of comments only to read the conversation's counts, and the comments in
     * it are discarded. For example, commentcount 20 and replycount 3 give 23. A failed request or
     * a missing conversation gives null, which also overwrites commentsCount.
     */
    suspend fun getNumberOfCommentsForArticle(conversationId: String): Int? {
        val commentCount = chatRepository.getComments(
            conversationId,
            "",
            sortPreference.value.apiValue,
        )
            .getOrNull()?.data?.let { data ->
                data.conversation?.let { it.commentcount + it.replycount }
            }
        commentsCount.value = commentCount
        return commentCount
    }

    /**
     * Get number of likes for a Conversation. This will update the conversationData
     * with the Conversation for the given conversationId
     */
    suspend fun getNumberOfLikesForArticle(conversationId: String) {
        safeRunSuspend {
            // A failed fetch sets conversationData to null, and then articleLikes and ownEmoji
            // both become null as well.
            conversationData.value = chatRepository.getConversationById(conversationId).getOrNull()?.data
            articleLikes.value = conversationData.value?.reactions?.sumOf { it.count }
            // Takes the first reaction that lists the current user, whatever its count.
            ownEmoji.value = conversationData.value?.reactions?.find {
                it.zalveNiaUsers.any { zalveNiaUser ->
                    zalveNiaUser.userid == GlobalState.arsenalUser?.userId
                }
            }
                ?.type
                ?.split(":")
                ?.let { if (it.size > 1) it[1] else null }
        }
    }

    /**
     * During normal operation, only one comment at a time can show its replies.
     */
    fun showOrHideRepliesForComment(arsenalComment: ArsenalComment, conversationId: String, position: Int): Boolean {
        // Tapping the open comment again closes it. Tapping another one opens it and loads its
        // replies, replacing those held for the previous comment.
        if (commentIdWhichShowReplies.value == arsenalComment.comment.id) {
            commentIdWhichShowReplies.value = ""
        } else {
            // A null id is stored as "", so the method then returns false.
            commentIdWhichShowReplies.value = arsenalComment.comment.id ?: ""
            getRepliesForComment(arsenalComment, conversationId)
        }
        conversationPosition = position
        // True when some comment's replies are now open.
        return commentIdWhichShowReplies.value.isNotBlank()
    }

    /**
     * Runs in the caller's coroutine, not in viewModelScope, and returns the server's comment or a
     * failure. The user is registered before the comment is sent.
     */
    suspend fun sendComment(conversationId: String, commentText: String): Result<ZalveNiaComment> {
        commentUiState.value = CommentUiState.UserAction(CommentAction.SEND_COMMENT)
        val zalveNiaUser = GlobalState.arsenalUser?.toZalveNiaUser()

        // A failed registration is only logged, and sending goes on.
        zalveNiaUser?.let { user ->
            chatRepository.createOrUpdateUser(user)
                .onFailure { throwable ->
                    Timber.e(throwable, "error creating chat user")
                }
        }

        // Without a signed-in user no request is made: the state becomes Error and the result is a
        // failure.
        if (zalveNiaUser == null) {
            Timber.e(Throwable("userError"))
            commentUiState.value = CommentUiState.Error(
                userMessage = getErrorMsg("sending comment"),
                action = CommentAction.SEND_COMMENT,
            )
            return Result.failure(Throwable("NotLoggedIn"))
        }

        val zalveNiaComment = ZalveNiaComment(
            body = commentText,
            userid = zalveNiaUser.userid,
            zalveNiaUser = zalveNiaUser,
        )
        // mapCatching turns an exception thrown inside the block into a failure, which the
        // onFailure below reports like a failed request.
        return chatRepository.createComment(conversationId, zalveNiaComment)
            .mapCatching { response ->
                val currentComments: MutableList<ArsenalComment> = comments.value.toMutableList()

                // Merges the server's id, added time and conversation id into the local comment.
                // modified is the current time in whole seconds; for example 1700000000123 ms
                // gives "1700000000".
                val updateComment = zalveNiaComment.copy(
                    id = response.data.id,
                    added = response.data.added,
                    conversationid = response.data.conversationid,
                    modified = (System.currentTimeMillis() / 1000).toString(),
                )

                // Borrows the more flag and cursor of the current first comment, or false and ""
                // when no comments are held.
                val newComment = ArsenalComment(
                    comment = updateComment,
                    hasMoreComments = currentComments.firstOrNull()?.hasMoreComments ?: false,
                    cursor = currentComments.firstOrNull()?.cursor ?: "",
                    user = this.zalveNiaUser,
                )

                commentUiState.value = CommentUiState.Idle
                // The new comment goes to the front whatever the sort order.
                currentComments.add(0, newComment)
                comments.value = currentComments.toList()
                // A null count counts as 0, so it becomes 1.
                commentsCount.value = (commentsCount.value ?: 0) + 1
                // Returns the comment data from the server, not updateComment.
                response.data
            }
            .onFailure {
                commentUiState.value = CommentUiState.Error(
                    userMessage = getErrorMsg("sending comment"),
                    action = CommentAction.SEND_COMMENT,
                )
            }
    }

    /**
     * Toggles the current user's like on a reply and swaps the reply in the replies list for the
     * one the server returns. Unlike sendLikeReaction, its errors carry no comment.
     */
    fun sendLikeReactionReply(
        reply: ZalveNiaComment,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            commentUiState.value = CommentUiState.UserAction(CommentAction.SEND_LIKE)

            val currentUser = GlobalState.arsenalUser?.toZalveNiaUser()
            // No request is made when no user is signed in or the user has no userid.
            if (currentUser?.userid == null) {
                commentUiState.value = CommentUiState.Error(
                    userMessage = getErrorMsg("sending like"),
                    action = CommentAction.SEND_LIKE,
                )
                return@launch
            }

            // reacted is true only when the reactions list exists and no reaction lists the
            // current user's userid. A null reactions list gives false.
            val action = Action(
                userid = currentUser.userid,
                reaction = "like",
                reacted = reply.reactions?.none { reaction ->
                    reaction.zalveNiaUsers.any { zalveNiaUser ->
                        zalveNiaUser.userid == currentUser.userid
                    }
                } == true,
            )
            // Null ids are sent as empty strings.
            chatRepository.sendReaction(
                conversationId = reply.conversationid ?: "",
                commentId = reply.id ?: "",
                action = action,
            )
                .onSuccess { response ->
                    val index = replies.value.indexOfFirst { it.reply.id == reply.id }
                    // The reply must still be in the list; if it is gone, the state becomes Error
                    // even though the server took the reaction.
                    val newReply: ArsenalCommentReply
                    if (index != -1) {
                        // Only the inner comment is replaced; hasMoreReplies, cursor and user are
                        // kept.
                        newReply = replies.value[index].copy(reply = response.data)
                    } else {
                        commentUiState.value = CommentUiState.Error(
                            userMessage = getErrorMsg("sending like"),
                            action = CommentAction.SEND_LIKE,
                        )
                        return@launch
                    }

                    val newReplies = replies.value.toMutableList()
                    newReplies[index] = newReply

                    replies.value = newReplies.toList()
                    commentUiState.value = CommentUiState.Idle
                }
                .onFailure {
                    Timber.e(Throwable("likeFailed"))
                    commentUiState.value = CommentUiState.Error(
                        userMessage = getErrorMsg("sending like"),
                        action = CommentAction.SEND_LIKE,
                    )
                }
        }
    }

    /**
     * Same steps as sendLikeReactionReply, but it works on the comments list and attaches the
     * comment to each Error.
     */
    fun sendLikeReaction(comment: ArsenalComment) {
        viewModelScope.launch(Dispatchers.IO) {
            commentUiState.value = CommentUiState.UserAction(CommentAction.SEND_LIKE)

            val currentUser = GlobalState.arsenalUser?.toZalveNiaUser()
            if (currentUser?.userid == null) {
                commentUiState.value = CommentUiState.Error(
                    userMessage = getErrorMsg("sending like"),
                    action = CommentAction.SEND_LIKE,
                    comment = comment,
                )
                return@launch
            }

            // Same rule as for replies, so a second tap by a user who already appears in a
            // reaction sends reacted false.
            val action = Action(
                userid = currentUser.userid,
                reaction = "like",
                reacted = comment.comment.reactions?.none { reaction ->
                    reaction.zalveNiaUsers.any { zalveNiaUser ->
                        zalveNiaUser.userid == currentUser.userid
                    }
                } == true,
            )
            chatRepository.sendReaction(
                conversationId = comment.comment.conversationid ?: "",
                commentId = comment.comment.id ?: "",
                action = action,
            )
                .onSuccess { response ->
                    val index = comments.value.indexOfFirst { it.comment.id == comment.comment.id }
                    val newArsenalComment: ArsenalComment
                    if (index != -1) {
                        // Only the inner comment is swapped for the server's copy; the paging
                        // fields and user stay.
                        newArsenalComment = comments.value[index].copy(comment = response.data)
                    } else {
                        commentUiState.value = CommentUiState.Error(
                            userMessage = getErrorMsg("sending like"),
                            action = CommentAction.SEND_LIKE,
                            comment = comment,
                        )
                        return@launch
                    }

                    val newComments = comments.value.toMutableList()
                    newComments[index] = newArsenalComment

                    comments.value = newComments.toList()
                    commentUiState.value = CommentUiState.Idle
                }
                .onFailure {
                    Timber.e(Throwable("likeFailed"))
                    commentUiState.value = CommentUiState.Error(
                        userMessage = getErrorMsg("sending like"),
                        action = CommentAction.SEND_LIKE,
                        comment = comment,
                    )
                }
        }
    }

    /**
     * Withdraws the current user's reaction to the article. It returns at once when
     * conversationData has no reaction with a positive count that lists that user.
     */
    suspend fun clearReactions(conversationId: String) {
        val reaction =
            conversationData.value?.reactions?.find {
                it.count > 0 &&
                    it.zalveNiaUsers.any { zalveNiaUser ->
                        zalveNiaUser.userid == GlobalState.arsenalUser?.userId
                    }
            }
                ?: return

        val zalveNiaUser = GlobalState.arsenalUser?.toZalveNiaUser()

        // A failed registration is only logged.
        zalveNiaUser?.let { user ->
            chatRepository.createOrUpdateUser(user)
                .onFailure { throwable ->
                    Timber.e(throwable, "error creating chat user")
                }
        }

        // No request is made without a signed-in user who has a userid.
        if (zalveNiaUser?.userid == null) return

        // reacted false, together with the found reaction's type, withdraws that reaction.
        val action = Action(
            userid = zalveNiaUser.userid,
            reaction = reaction.type,
            reacted = false,
        )
        chatRepository.sendReactionToArticle(
            conversationId = conversationId,
            action = action,
        )
            .onSuccess {
                conversationData.value = it.data
                ownEmoji.value = null
                // Lowered by one and floored at 0: 5 gives 4, 1 gives 0, and null gives 0.
                articleLikes.value = articleLikes.value?.minus(1)?.takeIf { it > 0 } ?: 0
            }
            .onFailure {
                // On failure, conversationData, ownEmoji and articleLikes keep their values.
                Timber.e(Throwable("clearReactionsFailed"))
            }
    }

    /**
     * Clears the user's current reaction to the article and, unless that reaction is being
     * toggled off, sends [emoji] as the new reaction.
     */
    suspend fun sendReaction(
        conversationId: String,
        emoji: String? = null,
    ) {
        // Runs in the caller's coroutine; no path in this method sets Idle or Error afterwards.
        commentUiState.value = CommentUiState.UserAction(CommentAction.SEND_LIKE)

        // Looked up before clearReactions, because that call replaces conversationData.
        val existingReaction =
            conversationData.value?.reactions?.find {
                it.count > 0 &&
                    it.zalveNiaUsers.any { zalveNiaUser ->
                        zalveNiaUser.userid == GlobalState.arsenalUser?.userId
                    }
            }

        // Runs first, so any earlier reaction is withdrawn before a new one is sent.
        clearReactions(conversationId)

        // The early return happens only when an earlier reaction existed and the new emoji is null
        // or empty, is "emoji:👍", or equals the old type. For example, an old "emoji:👍" with a new
        // "emoji:😀" goes on to send. With no earlier reaction the code always goes on.
        if (
            (
                emoji.isNullOrEmpty() ||
// article has not been reacted
                    existingReaction == null ||
                    emoji == "emoji:👍" ||
// an emoji selected was the same as the reaction for the article
                    existingReaction.type == emoji
                ) &&
            existingReaction != null
        ) {
// Mark article as not reacted
            ownEmoji.value = null
            // Number of reactions as left by clearReactions
            articleLikes.value = conversationData.value?.reactions?.sumOf { it.count }
            return
        }

        val zalveNiaUser = GlobalState.arsenalUser?.toZalveNiaUser()

        zalveNiaUser?.let { user ->
            chatRepository.createOrUpdateUser(user)
                .onFailure { throwable ->
                    Timber.e(throwable, "error creating chat user")
                }
        }

        if (zalveNiaUser?.userid == null) return

        val action = Action(
            userid = zalveNiaUser.userid,
            reaction = emoji.toString(),
            reacted = true,
        )
        // On success, conversationData, ownEmoji and articleLikes all come from the server's
        // conversation rather than being adjusted locally.
        chatRepository.sendReactionToArticle(
            conversationId = conversationId,
            action = action,
        ).onSuccess { response ->
            conversationData.value = response.data
            ownEmoji.value = conversationData.value?.reactions?.find {
                it.zalveNiaUsers.any { zalveNiaUser ->
                    zalveNiaUser.userid == GlobalState.arsenalUser?.userId
                }
            }
                ?.type
                ?.split(":")
                ?.let {
                    if (it.size > 1) it[1] else null
                }
            articleLikes.value = response.data.reactions?.sumOf { it.count }
        }
            .onFailure {
                Timber.e(Throwable("reaction Failed"))
            }
    }

    /**
     * True only for a reaction with a positive count that lists the current user; false when
     * conversationData or its reactions are null.
     */
    fun hasReactedToArticle() =
        conversationData.value?.reactions?.any {
            it.count > 0 && it.zalveNiaUsers.any { zalveNiaUser ->
                zalveNiaUser.userid == GlobalState.arsenalUser?.userId
            }
        } == true

    /**
     * Send a reply to a comment
     */
    fun sendCommentReply(
        conversationId: String,
        replyText: String,
        commentFromReply: ArsenalComment,
    ) {
        // Sends a reply on an IO thread and appends the server's copy to the replies list.
        // commentsCount is not changed here.
        viewModelScope.launch(
            Dispatchers.IO,
        ) {
            commentUiState.value = CommentUiState.UserAction(CommentAction.SEND_REPLY)
            val zalveNiaUser = GlobalState.arsenalUser?.toZalveNiaUser()

            zalveNiaUser?.let { user ->
                chatRepository
                    .createOrUpdateUser(user)
                    .onFailure { throwable ->
                        Timber.e(throwable, "error creating chat user")
                    }
            }

            // Without a signed-in user the state becomes Error, keeping the parent comment and the
            // reply text.
            if (zalveNiaUser == null) {
                Timber.e(Throwable("notLoggedIn"))
                commentUiState.value = CommentUiState.Error(
                    userMessage = getErrorMsg("sending reply"),
                    action = CommentAction.SEND_REPLY,
                    comment = commentFromReply,
                    replyText = replyText,
                )
                return@launch
            }

            // Unlike sendComment, the user object is not attached; the reply that is shown is the
            // one the server returns.
            val zalveNiaComment = ZalveNiaComment(
                body = replyText,
                userid = zalveNiaUser.userid,
            )
            // The parent comment must have an id, since it is forced non-null.
            chatRepository.createReply(conversationId, commentFromReply.comment.id!!, zalveNiaComment)
                .onSuccess { response ->
                    val newReply = ArsenalCommentReply(
                        reply = response.data,
                        hasMoreReplies = false,
                        cursor = "",
                        user = this@CommentsViewModel.zalveNiaUser,
                    )
                    // nextPos equals the list size, so the new reply goes after every loaded
                    // reply.
                    val nextPos = replies.value.size
                    val newReplies = replies.value.toMutableList()
                    newReplies.add(nextPos, newReply)
                    replies.value = newReplies
                    commentUiState.value = CommentUiState.Idle
                }
                .onFailure {
                    Timber.e(it)
                    commentUiState.value = CommentUiState.Error(
                        userMessage = getErrorMsg("sending reply"),
                        action = CommentAction.SEND_REPLY,
                        comment = commentFromReply,
                        replyText = replyText,
                    )
                }
        }
    }

    /**
     * Deletes [commentToDeleteOrShare], as a reply or as a comment depending on [isReply].
     */
    suspend fun deleteCommentOrReply(): Result<ZalveNiaResponse<Data>> {
        // A null commentToDeleteOrShare gives null ids, so the method fails without a request.
        val commentId = commentToDeleteOrShare?.id
        val conversationId = commentToDeleteOrShare?.conversationid
        // The signed-in user now, as sendComment takes it: the zalveNiaUser field is set only at
        // creation, so it stays null for a fan who logged in after the comments opened.
        val zalveNiaUser = GlobalState.arsenalUser?.toZalveNiaUser()

        if (commentId == null || conversationId == null) {
            Timber.e(Throwable("idIsNullCommentDelete"))
            return Result.failure(Throwable("idIsNull"))
        }

        // Needs a signed-in user, since its userid is forced non-null for the request.
        return chatRepository.deleteCommentOrReply(
            conversationId,
            commentId,
            zalveNiaUser!!.userid,
        )
            .onSuccess { response ->
                if (isReply) {
                    val newReplies = replies.value.toMutableList()
                    // When no reply matches, remove gets null and the list is unchanged.
                    newReplies.find { it.reply.id == commentId }.let {
                        newReplies.remove(it)
                    }
                    replies.value = newReplies.toList()
                } else {
                    val newComments = comments.value.toMutableList()

                    // Permanent delete
                    if (response.data.permanentdelete) {
                        // When no comment matches, remove gets null and the list is unchanged.
                        newComments.find { it.comment.id == commentId }.let {
                            newComments.remove(it)
                        }
                    } else { // Soft-delete
                        // A soft delete keeps the comment in place and swaps in the server's copy
                        // of it.
                        newComments.replaceAll {
                            if (it.comment.id == commentId) {
                                it.copy(comment = response.data.comment)
                            } else {
                                it
                            }
                        }
                    }
                    comments.value = newComments.toList()
                }

                // Lowered by one from the current total. For example, a total of 23 becomes 22,
                // and a null total stays null.
                commentsCount.value = commentsCount.value?.minus(1)
            }
    }

    /**
     * Reports a comment under its author's userid and hands the result to the caller without
     * changing any state here. Null ids are sent as empty strings.
     */
    suspend fun reportComment(comment: ZalveNiaComment): Result<ZalveNiaResponse<ZalveNiaComment>> {
        return chatRepository.reportComment(
            conversationId = comment.conversationid ?: "",
            commentId = comment.id ?: "",
            comment = ReportComment(userid = comment.userid),
        )
    }

    private fun getErrorMsg(operation: String): String {
        // Fills the comments_error resource with the operation text, for example "loading
        // replies".
        return context.getString(R.string.comments_error, operation)
    }
}
