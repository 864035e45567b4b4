/*
 * Renders comments in a RecyclerView. Each row shows the author, body, time, like state, a nested
 * replies list and a reply box, or a disclaimer card when the item carries a fixed sentinel id.
 * The adapter only draws data and reports every user action (like, reply, send, options, open
 * replies) upward through its constructor callbacks, with the comment and, where needed, its
 * adapter position. The item's muted state gates each interactive control. The like colour depends
 * on whether the signed-in user from GlobalState appears among any reaction's users.
 */
package com.cylano.official.sports_talk.comments

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalComment
import com.cylano.official.data.model.Reaction
import com.cylano.official.data.model.ZalveNiaComment
import com.cylano.official.data.model.ZalveNiaUser
import com.cylano.official.databinding.ListItemCommentsWithRepliesBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.util.getInitialsForUserName
import com.cylano.official.util.safeRun
import com.cylano.official.util.userNameAsColor
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.getRandomColor
import com.cylano.official.util.extensions.onTextChanged
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.util.extensions.setImageFromUrl
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * onSendReplyClicked receives the comment plus the typed text. onRepliesClicked and
 * onScrollToPositionNeeded receive the row's position. onOptionsClicked gets false for a top-level
 * comment and true for a reply.
 */
class CommentsAdapter(
        private val owner: LifecycleOwner,
        private val onSendReplyClicked: (ArsenalComment, String) -> Unit,
        private val onLikeClicked: (ArsenalComment) -> Unit,
        private val onRepliesClicked: (ArsenalComment, Int) -> Unit,
        private val onOptionsClicked: (ZalveNiaComment, Boolean) -> Unit,
        private val onReplyLikeClicked: (ZalveNiaComment) -> Unit,
        private val onScrollToPositionNeeded: (Int) -> Unit,
) : ListAdapter<ArsenalComment, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Passed to ListAdapter as the DiffUtil callback, so each submitted list is diffed against the
     * current one.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ArsenalComment>() {

        override fun areItemsTheSame(oldItem: ArsenalComment, newItem: ArsenalComment): Boolean {
            // Identity is the comment id alone, so a comment whose other fields change keeps its
            // row and is rebound rather than removed and re-inserted.
            return oldItem.comment.id == newItem.comment.id
        }

        override fun areContentsTheSame(oldItem: ArsenalComment, newItem: ArsenalComment): Boolean {
            // Relies on ArsenalComment's equals, so a change in any compared field, such as
            // showReplies or replies, triggers a rebind.
            return oldItem == newItem
        }
    }


    /**
     * There is a single view type, so viewType is ignored and every row inflates the
     * comment-with-replies layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemCommentsWithRepliesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemWithRepliesViewHolder(binding, owner)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemWithRepliesViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemWithRepliesViewHolder).bind(getItem(position), position)
    }

    inner class ItemWithRepliesViewHolder(
            val binding: ListItemCommentsWithRepliesBinding,
            private val owner: LifecycleOwner,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resets every view and listener on each call because holders are recycled; anything left
         * unset would keep the previous comment's state.
         */
        fun bind(item: ArsenalComment, commentPosition: Int) {
            val context = binding.root.context
            // A new replies adapter is built on every bind. Reply options always pass true to
            // onOptionsClicked so the caller can tell them from top-level comments.
            val repliesAdapter = RepliesAdapter(
                    showPopupMenu = {
                        onOptionsClicked(it.reply, true)
                    },
                    onLikeClicked = {
                        onReplyLikeClicked(it.reply)
                    })

            // A comment with this sentinel id stands for the disclaimer card instead of a real comment
            val isThis = item.comment.id == "&^%#@^%*(&^%@#%$#&^%^$#"
            // The comment layout and the disclaimer card are mutually exclusive, so a recycled
            // holder switches cleanly between the two.
            binding.mainLayout.isVisible = isThis.not()
            binding.disclaimerCardview.isVisible = isThis
            if (isThis) {
                safeRun {
                    val part1 = context.getString(R.string.welcome_to_the_comments_part_1)
                    val part2 = context.getString(R.string.welcome_to_the_comments_part_2)
                    val fullText = "$part1 $part2"
                    val spannable = SpannableString(fullText)

                    // Define your clickable span
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Opens the community guidelines
                            context.openWebsite(guidelinesUrl)
                        }
                    }

                    // The link covers only the part2 portion of the joined text. For example, if
                    // part1 has 10 characters, the space puts part2 at index 11, and the spans run
                    // from 11 to 11 plus part2's length.
                    val startIndex = fullText.indexOf(part2)
                    if (startIndex != -1) {
                        val endIndex = startIndex + part2.length
                        // Add the clickable span to the specified portion of the text
                        spannable.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // Add underline to the specified portion of the text
                        val underlineSpan = UnderlineSpan()
                        spannable.setSpan(underlineSpan, startIndex, endIndex, 0)

                        // Add a specific color to the specified portion of the text
                        val colorSpan = ForegroundColorSpan(context.getColorCompat(R.color.primaryBlue))
                        spannable.setSpan(colorSpan, startIndex, endIndex, 0)
                    }
                    binding.disclaimer.text = spannable
                    // ClickableSpan only receives taps when the TextView uses LinkMovementMethod;
                    // without it the link text is inert.
                    binding.disclaimer.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            // Drops focus a recycled reply field may still hold from the comment it showed before.
            binding.commentReplyText.clearFocus()
            binding.commentOptions.setOnClickListener {
                if (item.userIsMuted().not()) {
                    onOptionsClicked(item.comment, false)
                }
            }

            // isInvisible keeps the button's space in the layout, so rows of muted users do not
            // shift.
            binding.commentOptions.isInvisible = item.userIsMuted()

            val user = item.comment.zalveNiaUser

            // A known display name maps to a stable colour; without one, a random colour is picked
            // on every bind.
            val userIconColor: Int =
                    user?.displayname?.let { userNameAsColor(it) } ?: getRandomColor()

            binding.cardIcon.setCardBackgroundColor(userIconColor)

            // Picture and initials are mutually exclusive: a missing or blank URL shows the
            // initials instead.
            binding.profilePicture.isVisible = user?.pictureurl.isNullOrBlank().not()
            binding.initialsFallback.isVisible = user?.pictureurl.isNullOrBlank()

            binding.profilePicture.setImageFromUrl(user?.pictureurl ?: "")
            binding.initialsFallback.text = user?.displayname?.getInitialsForUserName()

            // Check whether the signed-in user is among the users of any reaction
            val hasReacted = item.comment.reactions?.any { reaction: Reaction ->
                // Check if any user in the zalveNiaUsers list has the signed-in user's userId
                reaction.zalveNiaUsers.any { reactedUser: ZalveNiaUser ->
                    reactedUser.userid == GlobalState.arsenalUser?.userId
                }
            } ?: false // If reactions is null, the user has not reacted

            val likeColor = if (hasReacted) context.getColorCompat(R.color.primaryRed) else context.getColorCompat(R.color.gray)
            binding.numberOfLikes.setTextColor(likeColor)
            binding.like.setTextColor(likeColor)
            binding.likeButton.setColorFilter(likeColor)

            // Likes are hidden on the user's own comments and disabled, not hidden, for muted
            // users.
            binding.likeLayout.isVisible = item.comment.isOwnComment.not()
            binding.likeLayout.isEnabled = item.userIsMuted().not()
            // Replies are resubmitted on each bind; their visibility, like the reply input's,
            // follows the item's showReplies flag.
            binding.repliesItems.adapter = repliesAdapter
            repliesAdapter.submitList(item.replies)
            binding.inputCard.isVisible = item.showReplies
            binding.repliesItems.isVisible = item.showReplies
            binding.commentReplyText.isEnabled = item.userIsMuted().not()
            // The watcher is tied to owner's lifecycle. Send is enabled for any non-blank text,
            // but turns red only when the user is also not muted; whitespace-only input leaves it
            // gray and disabled.
            binding.commentReplyText.onTextChanged(owner) {
                val isNotBlank = it.isNotBlank()
                binding.sendIcon.isEnabled = isNotBlank
                val sendIconColor = if (isNotBlank && item.userIsMuted().not()) {
                    R.color.primaryRed
                } else {
                    R.color.gray
                }
                binding.sendIcon.setColorFilter(binding.root.context.getColorCompat(sendIconColor))
                binding.sendIcon.alpha = if (item.userIsMuted().not()) 1f else 0.5f
            }
            binding.commentReplyText.setOnClickListener {
                // With 3 replies this asks the replies list to scroll to position 2.
                onEditTextClicked(item.replies.size)
                // Passes the row's position so the caller can bring this comment into view while
                // the keyboard opens.
                onScrollToPositionNeeded(commentPosition)
            }
            binding.sendIcon.isVisible = item.userIsMuted().not()
            binding.commentReplyText.setHint(if (item.userIsMuted()) {
                R.string.write_reply_disabled
            } else {
                R.string.write_reply
            })
            // The reply button and the comment card trigger the same callback with the same
            // position.
            binding.replyButton.setOnClickListener {
                onRepliesClicked(item, commentPosition)
            }
            binding.cardComment.setOnClickListener {
                onRepliesClicked(item, commentPosition)
            }
            binding.commentText.setText(item.comment.body)

            binding.userName.setText(item.comment.zalveNiaUser?.displayname)
            // A missing added value goes through the same parse path, so an unparsable date yields
            // an empty timestamp.
            binding.timeStamp.setText(parseServerDateString(binding.root.context, item.comment.added
                    ?: ""))
            binding.sendIcon.setOnClickListener {
                // The raw, untrimmed text is sent. The field is then emptied and unfocused so the
                // next reply starts fresh.
                onSendReplyClicked(item, binding.commentReplyText.text.toString())
                binding.commentReplyText.setText("")
                binding.commentReplyText.clearFocus()
            }
            binding.likeLayout.setOnClickListener {
                if (item.userIsMuted().not()) {
                    onLikeClicked(item)
                }
            }

            // replycount is formatted into the reply_with_count string resource.
            binding.replyText.setText(binding.replyText.resources.getString(R.string.reply_with_count, item.comment.replycount))

            // A null like count is shown as 0.
            binding.numberOfLikes.setText(item.comment.likecount?.toString() ?: "0")
        }

        private fun onEditTextClicked(size: Int) {
            // Targets the last reply: the index is one less than the reply count.
            binding.repliesItems.scrollToPosition(size - 1)
        }
    }

}

/**
 * Opened by the disclaimer's clickable span.
 */
val guidelinesUrl = "https://www.club.example/news/comments-community-guideline"

/**
 * Formats a server timestamp for display, following the device's 12/24-hour setting. The input
 * must be a text form ZonedDateTime.parse accepts, with an offset or zone.
 */
fun parseServerDateString(context: Context, serverDate: String): String {
    val is24 = DateFormat.is24HourFormat(context)
    // HH gives a 0–23 hour; hh with a gives a 12-hour clock with an AM/PM marker. Both patterns
    // then add the day, abbreviated month and two-digit year.
    val formatter = if (is24) "HH:mm, d MMM yy" else "hh:mm a, d MMM yy"
    // Any parse or format exception is logged through Timber and turns into an empty string, so
    // one bad timestamp cannot break row binding.
    return kotlin
        .runCatching { ZonedDateTime.parse(serverDate).format(DateTimeFormatter.ofPattern(formatter)) }
        .onFailure(Timber::e)
        .getOrDefault("")
}
