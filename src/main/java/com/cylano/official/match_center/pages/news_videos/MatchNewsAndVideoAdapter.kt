/*
 * Renders a mixed list of date headers, news articles and videos for a match, all in one row
 * layout. ListAdapter diffs each submitted list with DiffCallback, onCreateViewHolder inflates
 * ItemVideoNewsBinding, and onBindViewHolder passes each item to ViewHolder.bind, which picks
 * header or card views by the item's runtime type. Comment and reaction counters appear only for
 * articles, and only when both remote config and the article's own data allow them. Taps on rows
 * other than headers go to the onClicked callback.
 */
package com.cylano.official.match_center.pages.news_videos

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.ItemVideoNewsBinding
import com.cylano.official.home.widgets.MatchNewsVideoWidget
import com.cylano.official.news.category.VerticalCenterImageSpan
import com.cylano.official.news.detail.getReactions
import com.cylano.official.news.detail.getTopReactions
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.search.formatNumber
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.setImageFromUrl
import com.cylano.official.video.Video
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

class MatchNewsAndVideoAdapter(
    private val onClicked: (MatchNewsVideoWidget.MatchNewsVideosItem) -> Unit,
) : ListAdapter<MatchNewsVideoWidget.MatchNewsVideosItem, MatchNewsAndVideoAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: ItemVideoNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MatchNewsVideoWidget.MatchNewsVideosItem) = with(binding) {
            // A header row shows only headerTitle and every other item shows the card, but the
            // rest of bind still runs for headers.
            val isDateHeader = item is MatchNewsVideoWidget.NewsVideoDateHeader

            if (isDateHeader) headerTitle.setText((item as MatchNewsVideoWidget.NewsVideoDateHeader).title)
            headerTitle.isVisible = isDateHeader
            cardView.isVisible = !isDateHeader

            // Safe casts give null when the item is not that type, and the code below falls back
            // on these nulls.
            val newsArticle = (item as? NewsArticle)
            val video = (item as? Video)

            // Videos without a headline get a play icon span in front of the title
            val title = if (newsArticle?.headline != null) newsArticle.headline!!
            else SpannableStringBuilder("  " + (video?.title ?: "")).apply {
                val icon = ContextCompat.getDrawable(root.context, R.drawable.ic_video_play)
                val w = icon?.intrinsicWidth ?: 0
                val h = icon?.intrinsicHeight ?: 0

                val span = VerticalCenterImageSpan(icon!!)
                // Giving the drawable its intrinsic size as bounds lets the span measure and draw
                // it.
                icon.bounds = Rect(0, 0, w, h)
                span.drawable.bounds = Rect(0, 0, w, h)

                // The icon covers the first of the two leading spaces. For example, "Goal" becomes
                // "  Goal" with the icon at index 0 and one space left as a gap.
                setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // An article thumbnail wins over a video thumbnail, and an empty string is passed when
            // neither exists.
            val image = newsArticle?.thumbnailUrl ?: video?.thumbnail ?: ""
            val duration = video?.duration

            if (newsArticle != null) {

                // All three must hold. For example, a null commentsCount counts as 0, which hides
                // the counter even with the feature and comments enabled.
                val showComments = listOf(
                    Firebase.remoteConfig.getBoolean("android_feature_comments"),
                    (newsArticle.commentsCount ?: 0) > 0,
                    newsArticle.commentsInfo?.comments_enabled ?: false,
                ).all { it }
                val showReactions = listOf(
                    Firebase.remoteConfig.getBoolean("android_feature_reactions"),
                    !newsArticle.reactions.isNullOrEmpty(),
                    newsArticle.commentsInfo?.reactions_enabled ?: false,
                ).all { it }
                // These binding fields are nullable, so ?. skips any view the inflated layout
                // lacks.
                commentsCount?.isVisible = showComments
                commentIcon?.isVisible = showComments
                emojiTextView?.isVisible = showReactions
                emojiCount?.isVisible = showReactions

                commentsCount?.text = newsArticle.commentsCount.formatNumber()

                // Only reactions with a count of at least 1 count here, and the first entry of
                // getTopReactions(1) gives the emoji, or null text when none remain.
                emojiTextView?.text =
                    newsArticle.reactions?.filter { it.count >= 1 }?.let { it.getTopReactions(1) }?.firstOrNull()?.emojiCode

                // Sums emojiCount over the filtered reactions, treating a null emojiCount as 0.
                emojiCount?.text =
                    newsArticle.reactions?.filter { it.count >= 1 }?.let { it.getReactions() }?.sumOf { it.emojiCount?.toInt() ?: 0 }?.toString()

            } else {
                // A recycled holder may still show an earlier article's counters, so videos and
                // headers hide all four.
                commentsCount?.isVisible = false
                commentIcon?.isVisible = false
                emojiTextView?.isVisible = false
                emojiCount?.isVisible = false
            }

            binding.title.setText(title)
            binding.duration.setText(duration)
            durationIcon.isVisible = duration != null
            // The load-error callback below hides the image, so visibility is reset on each bind
            // before a recycled holder loads again.
            binding.image.isVisible = true
            binding.image.setImageFromUrl(image, { _, _ -> binding.image.gone() })
            root.setOnClickListener { if (item !is MatchNewsVideoWidget.NewsVideoDateHeader) onClicked(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemVideoNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    companion object DiffCallback : DiffUtil.ItemCallback<MatchNewsVideoWidget.MatchNewsVideosItem>() {
        // Items match by date alone, so two entries with equal dates are treated as the same item.
        override fun areItemsTheSame(
            oldItem: MatchNewsVideoWidget.MatchNewsVideosItem,
            newItem: MatchNewsVideoWidget.MatchNewsVideosItem
        ) = oldItem.date == newItem.date

        // Uses the item types' equals to decide whether a matched row needs rebinding.
        override fun areContentsTheSame(
            oldItem: MatchNewsVideoWidget.MatchNewsVideosItem,
            newItem: MatchNewsVideoWidget.MatchNewsVideosItem
        ) = oldItem == newItem
    }

}
