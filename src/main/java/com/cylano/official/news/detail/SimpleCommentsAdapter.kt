/*
 * Renders comments in a RecyclerView. Each row shows an avatar (a picture, or initials on a
 * coloured card), the author name, the body, a timestamp, a reply count and a like count. Tapping
 * any row calls the single no-argument onCommentClicked callback. ListAdapter diffs each submitted
 * list through DiffCallback, matching rows by comment id and redrawing a row when the items
 * differ. Timestamps are formatted by parseServerDateString.
 */
package com.cylano.official.news.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalComment
import com.cylano.official.databinding.ListItemCommentsBinding
import com.cylano.official.util.getInitialsForUserName
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.getRandomColor
import com.cylano.official.util.extensions.setImageFromUrl
import com.cylano.official.util.userNameAsColor

class SimpleCommentsAdapter(private val onCommentClicked: () -> Unit) :
  ListAdapter<ArsenalComment, RecyclerView.ViewHolder>(DiffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = ListItemCommentsBinding.inflate(
      layoutInflater,
      parent,
      false
    )
    // There is only one view type, so every holder is an ItemWithRepliesViewHolder, which is what
    // lets onBindViewHolder cast without checking.
    return ItemWithRepliesViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ItemWithRepliesViewHolder).bind(getItem(position))
  }

  inner class ItemWithRepliesViewHolder(val binding: ListItemCommentsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ArsenalComment) {
      val context = binding.root.context
      binding.root.setOnClickListener {
        onCommentClicked.invoke()
      }

      // if the user is muted, then the comment menu is invisible (but still takes up space)
      binding.commentOptions.visibility =
        if (item.userIsMuted()) View.INVISIBLE else View.VISIBLE

      val zalveNiaUser = item.comment.zalveNiaUser
      val name = zalveNiaUser?.displayname

      // A user with no display name gets the getRandomColor() fallback instead of a color derived from
      // the name.
      val iconBackgroundColor = name?.let { userNameAsColor(it) } ?: getRandomColor()
      binding.cardIcon.setCardBackgroundColor(iconBackgroundColor)

      val pictureUrl = zalveNiaUser?.pictureurl
      // A null or blank URL counts as no picture, and the picture and the initials are never both
      // visible.
      val picturePresent = pictureUrl.isNullOrBlank().not()
      binding.profilePicture.visibility = if (picturePresent) {
        View.VISIBLE
      } else {
        View.GONE
      }
      binding.initialsFallback.visibility = if (picturePresent) {
        View.GONE
      } else {
        View.VISIBLE
      }

      // A null URL is passed as an empty string; in that case the picture view is already GONE.
      binding.profilePicture.setImageFromUrl(pictureUrl ?: "")
      binding.initialsFallback.text = name?.getInitialsForUserName()

      // True only when some reaction lists the comment's own author (the userid matches
      // comment.userid). Null reactions give null, which the == true check turns into false, so
      // the gray colour is used.
      val likesColor =
        item.comment.reactions?.any { reaction -> reaction.zalveNiaUsers.any { it.userid == item.comment.userid } } == true
      val likeColor = if (likesColor) R.color.primaryRed else R.color.gray
      val color = context.getColorCompat(likeColor)
      binding.numberOfLikes.setTextColor(color)
      binding.like.setTextColor(color)
      binding.commentText.text = item.comment.body
      binding.userName.text = zalveNiaUser?.displayname
      // A missing added date becomes an empty string, which fails to parse, so the timestamp shows
      // empty.
      binding.timeStamp.text = parseServerDateString(context, item.comment.added ?: "")
      binding.replyText.text =
        binding.replyText.resources.getString(R.string.reply_with_count, item.comment.replycount)
      // A null likecount is shown as "0".
      binding.numberOfLikes.text = "${item.comment.likecount ?: 0}"
    }
  }

  companion object DiffCallback : DiffUtil.ItemCallback<ArsenalComment>() {
    override fun areItemsTheSame(oldItem: ArsenalComment, newItem: ArsenalComment): Boolean {
      // Rows with the same comment id count as the same item, so a changed comment is updated in
      // place rather than removed and reinserted.
      return oldItem.comment.id == newItem.comment.id
    }

    override fun areContentsTheSame(oldItem: ArsenalComment, newItem: ArsenalComment): Boolean {
      // Uses ArsenalComment's equals, so any difference in the item redraws the row.
      return oldItem == newItem
    }
  }
}
