package com.cylano.official.sports_talk.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalChat
import com.cylano.official.databinding.ItemChatRoomBinding
import com.cylano.official.sports_talk.comments.parseServerDateString
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.toMetaBoldFontStyle
import com.cylano.official.util.extensions.toMetaNormalFontStyle
import com.cylano.official.util.extensions.visible

class ChatRoomsAdapter(
    private val onShowChatClicked: (chat: ArsenalChat) -> Unit,
    private val onChatRoomOptionsClicked: (chat: ArsenalChat)->Unit
) : ListAdapter<ArsenalChat, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChatRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatViewHolder(binding, onChatRoomOptionsClicked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ChatViewHolder, so the cast below always holds.
        val chat = getItem(position)
        (holder as ChatViewHolder).bind(chat, onShowChatClicked)
    }

    inner class ChatViewHolder(
        val binding: ItemChatRoomBinding,
        val onChatRoomOptionsClicked: (chat: ArsenalChat) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ArsenalChat,
            onShowChatClicked: (chat: ArsenalChat)->Unit
        ) {
            binding.chatName.text = item.chatRoom.roomname
            binding.root.setOnClickListener { onShowChatClicked(item) }
            binding.groupOptions.setOnClickListener{onChatRoomOptionsClicked(item)}
            // A null event list shows "0" rather than leaving the count blank.
            binding.chatMessageNr.text = item.chatRoomEvents?.size?.toString() ?: "0"
            binding.userNumberNr.text = item.totalNumberOfUsers?.size?.toString() ?: "0"
            binding.lastChatMessage.text = item.chatRoomEvents?.firstOrNull()?.body
            // Null or empty dates never reach parseServerDateString.
            val dateBody = item.chatRoomEvents?.firstOrNull()?.added?.takeIf { !it.isNullOrEmpty() }
            dateBody?.let { binding.timeStamp.text = parseServerDateString(binding.root.context, it) }
            // No separator below the last item
            binding.separator.isVisible = (bindingAdapterPosition+1) != itemCount

            // Both branches set the dot and both fonts, so a recycled row doesn't carry over
            // another chat's dot or font styling.
            if(item.hasNewMessage){
                binding.lastChatMessage.setTextColor(binding.lastChatMessage.context.getColor(R.color.primaryRed))
                binding.dot1.visible()
                binding.chatName.toMetaBoldFontStyle()
                binding.lastChatMessage.toMetaBoldFontStyle()
            }else{
                binding.dot1.gone()
                binding.chatName.toMetaNormalFontStyle()
                binding.lastChatMessage.toMetaNormalFontStyle()
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ArsenalChat>() {
        override fun areItemsTheSame(
            oldItem: ArsenalChat,
            newItem: ArsenalChat
        ): Boolean {
            // Identity includes totalNumberOfUsers, so a change in the user list makes DiffUtil
            // treat the row as removed and reinserted rather than updated in place.
            return oldItem.chatRoom.id == newItem.chatRoom.id
                    && oldItem.totalNumberOfUsers == newItem.totalNumberOfUsers
        }

        override fun areContentsTheSame(
            oldItem: ArsenalChat,
            newItem: ArsenalChat
        ): Boolean {
            // Compares with ArsenalChat's equals, so any field it checks that differs triggers a
            // rebind.
            return oldItem == newItem
        }
    }
}
