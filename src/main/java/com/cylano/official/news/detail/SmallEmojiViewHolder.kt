/*
 * Holds a small emoji cell and runs the code string through EmojiCompat, which must be initialised
 * before bind is called.
 */
package com.cylano.official.news.detail

import androidx.emoji2.text.EmojiCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ListItemSmallEmojiBinding

class SmallEmojiViewHolder(val binding: ListItemSmallEmojiBinding) :
  RecyclerView.ViewHolder(binding.root) {

  fun bind(code: String) {
    binding.emojiTextView.text = EmojiCompat.get().process(code)
  }
}
