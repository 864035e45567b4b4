/*
 * Feeds a list of EmojiData into one of three row layouts, chosen once by the constructor's type:
 * small emoji, large touchable emoji, or emoji with count. Rows are diffed by whole-object
 * equality, and a String extension maps an emoji to the string resource that labels it.
 */
package com.cylano.official.news.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.R
import com.cylano.official.databinding.ListItemEmojiBinding
import com.cylano.official.databinding.ListItemEmojiCountBinding
import com.cylano.official.databinding.ListItemSmallEmojiBinding

class EmojisAdapter(
    private val type: Int,
    private val onEmojiClicked: ((String) -> Unit)? = null,
    private val onEmojiTouched: ((String, Float) -> Unit)? = null,
) : ListAdapter<EmojiData, RecyclerView.ViewHolder>(diffs) {

    companion object {
        const val TYPE_SMALL = 0
        const val TYPE_LARGE = 1
        const val TYPE_TOTAL_NUMBER = 2
    }

    /**
     * Every position returns the same type, so one adapter never mixes layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SMALL -> {
                val binding =
                    ListItemSmallEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SmallEmojiViewHolder(binding)
            }
            TYPE_LARGE -> {
                val binding =
                    ListItemEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmojiViewHolder(binding, onEmojiTouched, onEmojiClicked)
            }
            else -> {
                val binding =
                    ListItemEmojiCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmojiCountViewHolder(binding)
            }
        }
    }

    /**
     * The emoji holders take just the code, while the count holder takes the whole item so it can
     * show the count.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmojiViewHolder -> {
                val item = getItem(position).emojiCode
                holder.bind(item)
            }
            is SmallEmojiViewHolder -> {
                val item = getItem(position).emojiCode
                holder.bind(item)
            }
            is EmojiCountViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
        }

    }


}

/**
 * Identity and content both use data-class equality. A changed count therefore makes DiffUtil
 * treat the row as removed and re-added rather than updated.
 */
val diffs = object : DiffUtil.ItemCallback<EmojiData>() {
    override fun areItemsTheSame(oldItem: EmojiData, newItem: EmojiData): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: EmojiData, newItem: EmojiData): Boolean {
        return oldItem == newItem
    }
}

/**
 * For example, "🔥" gives R.string.fire, while an emoji not listed here gets R.string.like.
 */
fun String.getEmojiLabel(): Int {
    return when (this) {

        "❤️" -> R.string.love
        "👏" -> R.string.celebrate
        "💡" -> R.string.insightful
        "😔" -> R.string.sad
        "🔥" -> R.string.fire
        else -> R.string.like
    }
}
