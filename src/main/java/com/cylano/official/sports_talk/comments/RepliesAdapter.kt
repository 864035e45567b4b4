/*
 * Shows replies to a comment in a RecyclerView, one row per ArsenalCommentReply, using ListAdapter
 * diffing keyed by reply id. Each bind fills in the author's name, the reply text, a timestamp, an
 * avatar or initials, a colour tile, and the like controls. Taps on the options button and the
 * like holder go to the two constructor callbacks. Items whose user is muted hide those controls
 * and ignore taps.
 */
package com.cylano.official.sports_talk.comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalCommentReply
import com.cylano.official.databinding.ListItemReplyOnCommentBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.util.getInitialsForUserName
import com.cylano.official.util.userNameAsColor
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.getRandomColor
import com.cylano.official.util.extensions.setImageFromUrl

class RepliesAdapter constructor(
    val showPopupMenu: (commentOrReply: ArsenalCommentReply) -> Unit,
    val onLikeClicked: (commentOrReply: ArsenalCommentReply) -> Unit
) : ListAdapter<ArsenalCommentReply, RecyclerView.ViewHolder>(DiffCallback) {

    companion object DiffCallback :
        DiffUtil.ItemCallback<ArsenalCommentReply>() {

        /**
         * Rows are matched by reply id, so a changed reply that keeps its id is updated in place
         * and not removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: ArsenalCommentReply, newItem: ArsenalCommentReply) =
            oldItem.reply.id == newItem.reply.id

        /**
         * Uses equals on the whole item, so any difference that equals detects rebinds the row.
         */
        override fun areContentsTheSame(oldItem: ArsenalCommentReply, newItem: ArsenalCommentReply) =
            oldItem == newItem
    }

    inner class ItemViewHolder(val binding: ListItemReplyOnCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ArsenalCommentReply) {
            val zalveNiaUser = item.reply.zalveNiaUser

            binding.userName.text = zalveNiaUser?.displayname
            binding.commentText.text = item.reply.body
            binding.commentOptions.setOnClickListener {
                // The muted check runs again when the tap happens, not only at bind time.
                if (!item.userIsMuted())
                showPopupMenu(item)
            }
            // isInvisible keeps the button's space in the layout, so rows for muted users keep the
            // same shape.
            binding.commentOptions.isInvisible = item.userIsMuted()
            binding.likeButtonHolder.setOnClickListener {
                if (!item.userIsMuted())
                onLikeClicked(item)
            }
            binding.likeButtonHolder.isEnabled = !item.userIsMuted()
            binding.initialsFallback.text = zalveNiaUser?.displayname?.getInitialsForUserName()
            // Exactly one of picture and initials is shown: the picture when the url has non-blank
            // text, otherwise the initials (for example, for a null url or "  ").
            binding.profilePicture.isVisible = zalveNiaUser?.pictureurl?.isNotBlank() == true
            binding.initialsFallback.isVisible = zalveNiaUser?.pictureurl.isNullOrBlank()
            // A null url is passed on as an empty string.
            binding.profilePicture.setImageFromUrl(zalveNiaUser?.pictureurl ?: "")

            binding.showReplies.isVisible = item.hasMoreReplies
            binding.loadMoreRepliesButton.isVisible = item.hasMoreReplies
            // A missing timestamp is passed to the parser as an empty string.
            binding.timeStamp.text = parseServerDateString(binding.root.context, item.reply.added ?: "")
            // The tile colour comes from the display name when there is one; otherwise a random
            // colour is picked, which can change each time the row is rebound.
            val userNameColor = item.reply.zalveNiaUser?.displayname?.let { userNameAsColor(it) } ?: getRandomColor()

            // Highlight the like controls when the signed-in user is among the users who reacted.
            val likeColour = if (item.reply.reactions?.any { reaction ->
                    reaction.zalveNiaUsers.any { it.userid == GlobalState.arsenalUser?.userId }
                } == true) {
                // Any single reaction by the signed-in user is enough to make the count, icon and
                // label red.
                R.color.primaryRed
            } else R.color.gray
            val colorCompat = binding.root.context.getColorCompat(likeColour)
            binding.numberOfLikes.setTextColor(colorCompat)
            // A null like count shows as "0".
            binding.numberOfLikes.text = (item.reply.likecount ?: 0).toString()
            binding.likeButton.setColorFilter(colorCompat)
            binding.likeText.setTextColor(colorCompat)
            // Hidden for the author's own replies or for muted users; a null isOwnComment counts
            // as not own, because ?: binds tighter than ||.
            binding.likeButtonHolder.isVisible = !(item.reply.isOwnComment ?: false || item.userIsMuted())
            binding.cardIcon.setCardBackgroundColor(userNameColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType:
    Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ListItemReplyOnCommentBinding.inflate(LayoutInflater.from
            (parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(getItem(position))
    }
}
