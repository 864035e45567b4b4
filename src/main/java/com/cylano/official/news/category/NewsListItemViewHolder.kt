/*
 * Binds one article into a list card: it loads the thumbnail, sets the headline, and fills the
 * comment and reaction counters. When the article has a video, the headline starts with an inline
 * play icon drawn through an image span. The comment views and the reaction views each appear only
 * when a remote config flag, the article's own data and its commentsInfo settings all allow them.
 */
package com.cylano.official.news.category

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.ItemNewsListArticleBinding
import com.cylano.official.news.detail.getReactions
import com.cylano.official.news.detail.getTopReactions
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.search.formatNumber
import com.cylano.official.util.extensions.loadImageAndScale
import com.google.android.material.card.MaterialCardView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.android.extensions.LayoutContainer

class NewsListItemViewHolder(
    val binding: ItemNewsListArticleBinding
) : RecyclerView.ViewHolder(binding.root), LayoutContainer {
    override val containerView: MaterialCardView = binding.root

    fun bind(article: NewsArticle) = with(binding) {
        // All three must hold for comments to show. A null commentsCount, a count of zero or a
        // null commentsInfo each count as false.
        val showComments = listOf(
            Firebase.remoteConfig.getBoolean("android_feature_comments"),
            article.commentsCount?.let { it > 0 } ?: false,
            article.commentsInfo?.comments_enabled ?: false
        ).all { it }

        // Reactions show only when the flag is on, the reactions list is non-null and non-empty,
        // and reactions_enabled is true.
        val showReactions = listOf(
            Firebase.remoteConfig.getBoolean("android_feature_reactions"),
            article.reactions.isNullOrEmpty().not(),
            article.commentsInfo?.reactions_enabled ?: false
        ).all { it }


        newsListItemImage.loadImageAndScale(article.thumbnailUrl)
        commentsCount.isVisible = showComments
        commentIcon.isVisible = showComments
        // These two views are nullable bindings, so layouts without them skip the update.
        emojiTextView?.isVisible = showReactions
        emojiCount?.isVisible = showReactions

        if (article.video != null) {
            // The force unwrap throws if the drawable cannot be loaded.
            val videoIcon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_video_play)!!
            val iconWidth = videoIcon.intrinsicWidth
            val iconHeight = videoIcon.intrinsicHeight

            // The first of the two leading spaces is covered by the image span at range 0..1. The
            // second keeps a gap between the icon and the text.
            val headline = "  ${article.headline.trim()}" // Create a spannable for the video icon and headline
            val videoIconSpannable = SpannableStringBuilder(headline).apply {
                // Set the video drawable as an ImageSpan at the beginning of the TextView
                val imageSpan = VerticalCenterImageSpan(videoIcon).apply {
                    // Bounds are set to the drawable's intrinsic size so the span measures and
                    // draws the icon at its natural dimensions.
                    videoIcon.setBounds(0, 0, iconWidth, iconHeight)
                    drawable.setBounds(0, 0, iconWidth, iconHeight)
                }
                // The span covers only the first character, which is the placeholder space.
                setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            newsListItemHeadline.text = videoIconSpannable
        } else {
            newsListItemHeadline.text = article.headline.trim()
        }

        commentsCount.text = article.commentsCount.formatNumber()
        // Reactions with a count below 1 are dropped, and only the single top reaction's emojiCode
        // is shown. The text becomes null when reactions is null.
        emojiTextView?.text = article.reactions?.filter { it.count >= 1 }?.getTopReactions(1)?.firstOrNull()?.emojiCode
        // Totals emojiCount over the kept reactions, with a null count read as 0. For example,
        // counts of 3 and 2 give "5".
        emojiCount?.text = article.reactions?.filter { it.count >= 1 }?.getReactions()?.sumOf { it.emojiCount?.toInt() ?: 0 }?.toString()
    }
}
