/*
 * Shows a chat room as one list with three row kinds: join or leave notices, messages from the
 * signed-in user, and messages from others. getItemViewType picks the kind from the event type and
 * sender, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it with a
 * date-header flag and the position of the replied-to message. Options taps, taps on a quoted
 * reply and row swipes go back to the caller through the three constructor callbacks. The
 * signed-in user is read from GlobalState each time a row's kind is chosen or bound.
 */
package com.cylano.official.sports_talk.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.ListItemChattingBinding
import com.cylano.official.databinding.ListItemChattingOtherBinding
import com.cylano.official.databinding.ListItemEnterExitBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.sports_talk.ItemSwipeHelperAdapter
import com.cylano.official.util.parseServerDateOnlyString
import com.cylano.official.util.parseServerHourOnlyString
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.visible
import com.zalvenia.datamodels.chat.ChatEvent
import androidx.recyclerview.widget.DiffUtil

/** Rows match by event id; an event whose fields changed is bound again. */
private val diffs = object : DiffUtil.ItemCallback<ChatEvent>() {
    override fun areItemsTheSame(oldItem: ChatEvent, newItem: ChatEvent) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ChatEvent, newItem: ChatEvent) = oldItem == newItem
}

/**
 * onOptionsClicked is wired only on own rows, onScrollTo gets the parent position (possibly -1) on
 * own and other rows, and onReplyClicked fires from a swipe.
 */
class MessagesAdapter(
    private val onOptionsClicked: (ChatEvent) -> Unit,
    private val onReplyClicked: (ChatEvent) -> Unit,
    private val onScrollTo: (Int?) -> Unit
) : ListAdapter<ChatEvent, RecyclerView.ViewHolder>(diffs), ItemSwipeHelperAdapter {
    class EnterExitViewHolder(val binding: ListItemEnterExitBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatEvent, showDate: Boolean) {
            binding.headerDateText.apply {
                // A missing timestamp is passed on as an empty string rather than skipped.
                text = parseServerDateOnlyString(item.added ?: "")
                visibility = showDate.let { if (it) View.VISIBLE else View.GONE }
            }
            binding.eventText.text = item.body
        }
    }

    class OwnViewHolder(val binding: ListItemChattingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ChatEvent,
            showDate: Boolean,
            parentItemPosition: Int?,
            onOptionsClicked: (ChatEvent) -> Unit,
            onScrollTo: (Int?) -> Unit
        ) {
            binding.headerDateText.apply {
                text = parseServerDateOnlyString(item.added ?: "")
                visibility = showDate.let { if (it) View.VISIBLE else View.GONE }
            }
            // Set again on every bind, so a recycled holder reports its current item, not the one
            // it showed before.
            binding.ownCommentOptions.setOnClickListener {
                onOptionsClicked.invoke(item)
            }

            binding.ownTimeStamp.text =
                parseServerHourOnlyString(binding.root.context, item.added ?: "")

            // Holds the quoted text; a null reply, null body or empty body hides the quote.
            val isReply = item.replyto?.body?.takeIf { it.isNotEmpty() }
            isReply?.let { replyText ->
                binding.parentCommentText.visible()
                binding.parentCommentText.text = replyText
                // This compares item.userid, while getItemViewType compares item.user?.userid, so
                // the tint follows a different field from the one that picked the layout.
                val isMine = item.userid == GlobalState.arsenalUser?.userId
                val cardBackground = if (isMine) {
                    R.color.primaryBlue_near_whitish
                } else R.color.near_white
                val quoteBarColor = if (isMine) R.color.primaryBlue else R.color.primaryRed
                binding.parentCommentTextCard.setCardBackgroundColor(
                    binding.root.context.getColorCompat(
                        cardBackground
                    )
                )
                binding.quoteBar.setBackgroundColor(binding.root.context.getColorCompat(quoteBarColor))
            } ?: binding.parentCommentText.gone()
            binding.ownCommentText.text = item.body
            // Set even when the quote is hidden; the position passed may be -1 when the parent is
            // not in the list.
            binding.parentCommentTextCard.setOnClickListener {
                onScrollTo.invoke(parentItemPosition)
            }
        }
    }

    class OtherViewHolder(val binding: ListItemChattingOtherBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ChatEvent,
            showDate: Boolean,
            parentItemPosition: Int?,
            onScrollTo: (Int?) -> Unit
        ) {
            binding.otherHeaderDateText.apply {
                text = parseServerDateOnlyString(item.added ?: "")
                visibility = showDate.let { if (it) View.VISIBLE else View.GONE }
            }
            binding.otherTimeStamp.text =
                parseServerHourOnlyString(binding.root.context, item.added ?: "")
            // Uses the handle if non-empty, else the display name if non-empty, else null, which
            // leaves the text empty.
            binding.otherUserName.text =
                item.user?.handle?.takeIf { it.isNotEmpty() } ?: item.user?.displayname?.takeIf { it.isNotEmpty() }
            val isReply = item.replyto?.body?.takeIf { it.isNotEmpty() }
            isReply?.let { replyText ->
                binding.parentCommentText.visible()
                binding.parentCommentText.text = replyText
            } ?: binding.parentCommentText.gone()

            binding.parentCommentOtherTextCard.setOnClickListener {
                onScrollTo.invoke(parentItemPosition)
            }

            binding.otherCommentText.text = item.body
        }
    }

    companion object {
        /**
         * View type values shared by getItemViewType and onCreateViewHolder.
         */
        private const val OWN_MESSAGE = 0
        private const val OTHER_MESSAGE = 1
        private const val ENTER_EXIT_EVENT = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OWN_MESSAGE -> {
                val binding = ListItemChattingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OwnViewHolder(binding)
            }

            ENTER_EXIT_EVENT -> {
                val binding = ListItemEnterExitBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EnterExitViewHolder(binding)
            }

            else -> {
                val binding = ListItemChattingOtherBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OtherViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checked first, so a join or leave event by the signed-in user still gets the notice
            // layout.
            getItem(position).eventtype == "enter" || getItem(position).eventtype == "exit" -> ENTER_EXIT_EVENT
            // When both ids are null, null equals null and the row is treated as own.
            getItem(position).user?.userid == GlobalState.arsenalUser?.userId -> OWN_MESSAGE
            else -> OTHER_MESSAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EnterExitViewHolder -> {
                val item = getItem(position)
                // The first row always shows its date; later rows show it only when their day
                // differs from the row above.
                val showDate = if (position != 0) {
                    hasDateChanged(getItem(position - 1), getItem(position))
                } else true
                holder.bind(item, showDate)
            }

            is OwnViewHolder -> {
                val item = getItem(position)
                holder.bind(
                    item = item,
                    showDate = if (position != 0) {
                        hasDateChanged(getItem(position - 1), getItem(position))
                    } else true,
                    parentItemPosition = findParentItemPosition(getItem(position)),
                    onOptionsClicked,
                    onScrollTo
                )
            }

            is OtherViewHolder -> {
                val item = getItem(position)
                holder.bind(
                    item = item,
                    showDate = if (position != 0) {
                        hasDateChanged(getItem(position - 1), getItem(position))
                    } else true,
                    parentItemPosition = findParentItemPosition(getItem(position)),
                    onScrollTo
                )
            }
        }
    }

    private fun hasDateChanged(previousItem: ChatEvent, currentItem: ChatEvent): Boolean {

        // Compares formatted day strings, so two events on the same day at different hours give
        // false, and events either side of midnight give true.
        return parseServerDateOnlyString(previousItem.added ?: "") != parseServerDateOnlyString(currentItem.added ?: "")
    }

    // Position of the message this one replies to, or -1 when it is not in the list
    private fun findParentItemPosition(item: ChatEvent?): Int? {
        // A null item gives null; otherwise the list is scanned once to find the parent and again
        // by indexOf, so each bind costs time linear in the list size.
        return item?.let { itx ->
            val parentItem = currentList.find { itx.replyto?.id == it.id }
            parentItem?.let { currentList.indexOf(it) } ?: -1
        }
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Reads the item at the holder's current position in the adapter, so the reply targets the
        // row that was swiped.
        val item = getItem(viewHolder.absoluteAdapterPosition)
        onReplyClicked(item)
        return true
    }

}
