/*
 * Shows one EmojiData row: the code goes through EmojiCompat for rendering, and the count string
 * is set as given, null included.
 */
package com.cylano.official.news.detail

import androidx.emoji2.text.EmojiCompat
import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.databinding.ListItemEmojiCountBinding

class EmojiCountViewHolder(val binding: ListItemEmojiCountBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(emojiData: EmojiData) {

        binding.emojiTextView.text = EmojiCompat.get().process(emojiData.emojiCode)
        binding.emojiCount.text = emojiData.emojiCount
    }
}
