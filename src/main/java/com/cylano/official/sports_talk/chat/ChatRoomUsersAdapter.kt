/*
 * Renders a list of chat room participants. Each row shows the display name, a coloured tile
 * derived from that name, and either the profile picture or the initials. ListAdapter diffs each
 * submitted list through DiffCallback, which matches rows by user id and redraws a row when the
 * participants are not equal.
 */
package com.cylano.official.sports_talk.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ItemChatRoomUserBinding
import com.cylano.official.util.getInitialsForUserName
import com.cylano.official.util.userNameAsColor
import com.cylano.official.util.extensions.setImageFromUrl
import com.zalvenia.datamodels.chat.ChatRoomParticipant

class ChatRoomUsersAdapter : ListAdapter<ChatRoomParticipant, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChatRoomUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatViewHolder).bind(getItem(position))
    }

    inner class ChatViewHolder(val binding: ItemChatRoomUserBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChatRoomParticipant) {
            // A missing user or name becomes an empty string, and the name, initials and tile
            // colour are all computed from it.
            val displayname = item.user?.displayname ?: ""
            binding.userName.setText(displayname)
            binding.initialsFallback.setText(displayname.getInitialsForUserName())
            binding.cardIcon.setCardBackgroundColor(userNameAsColor(displayname))

            // Show the picture when a URL exists, otherwise the initials
            val pictureUrl = item.user?.pictureurl
            val hasPicture = !pictureUrl.isNullOrBlank()
            binding.profilePicture.isVisible = hasPicture
            binding.initialsFallback.isVisible = !hasPicture
            // With no URL, an empty string is passed here while the picture view stays hidden.
            binding.profilePicture.setImageFromUrl(pictureUrl ?: "")
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ChatRoomParticipant>() {
        override fun areItemsTheSame(oldItem: ChatRoomParticipant, newItem: ChatRoomParticipant): Boolean {
            // Participants whose users or user ids are both null also count as the same item.
            return oldItem.user?.userid == newItem.user?.userid
        }

        override fun areContentsTheSame(oldItem: ChatRoomParticipant, newItem: ChatRoomParticipant): Boolean {
            // This uses ChatRoomParticipant's equals, so a row rebinds whenever that reports a
            // difference.
            return oldItem == newItem
        }
    }
}
