/*
 * Binds a lead article into the header row. It sets the data-binding variable, shows comment and
 * reaction counts only when both a remote config flag and the article allow them, adds a play icon
 * before the headline of video articles, and loads the thumbnail. Every bind sets each view it
 * touches again, so a recycled holder shows nothing from its previous article.
 */
package com.cylano.official.news.category

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.R
import com.cylano.official.databinding.ItemNewsListHeaderArticleBinding
import com.cylano.official.news.detail.getReactions
import com.cylano.official.news.detail.getTopReactions
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.search.formatNumber
import com.cylano.official.util.extensions.loadImageAndScale
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

import kotlinx.android.extensions.LayoutContainer

class NewsListHeaderViewHolder(
    val binding: ItemNewsListHeaderArticleBinding
) : RecyclerView.ViewHolder(binding.root), LayoutContainer {

    /**
     * LayoutContainer's view is the binding's root.
     */
    override val containerView: View = binding.root

    fun bind(article: NewsArticle) {
        binding.news = article

        val remoteConfig = Firebase.remoteConfig
        // Flags are read from Firebase Remote Config on every bind. A missing comment count or
        // missing comments info counts as not enabled.
        val isCommentsFeatureEnabledInRemoteConfig = remoteConfig.getBoolean("android_feature_comments")
        val isCommentsAvailableAndEnabled =
            (article.commentsCount ?: 0) > 0 && article.commentsInfo?.comments_enabled ?: false
        val shouldShowCommentsCount = isCommentsFeatureEnabledInRemoteConfig && isCommentsAvailableAndEnabled

        val isReactionsFeatureEnabledInRemoteConfig = remoteConfig.getBoolean("android_feature_reactions")
        val isReactionsAvailableAndEnabled =
            !article.reactions.isNullOrEmpty() && article.commentsInfo?.reactions_enabled ?: false
        val shouldShowEmoji = isReactionsFeatureEnabledInRemoteConfig && isReactionsAvailableAndEnabled

        binding.commentsCount?.isVisible = shouldShowCommentsCount
        binding.commentIcon?.isVisible = shouldShowCommentsCount
        binding.emojiTextView?.isVisible = shouldShowEmoji
        binding.emojiCount?.isVisible = shouldShowEmoji

        // Texts are set even when their views are hidden.
        binding.commentsCount?.text = article.commentsCount.formatNumber()
        // The emoji shown is the top reaction among those with count of at least 1. The number
        // beside it sums emojiCount over getReactions of the same filtered list, with a null
        // emojiCount counted as 0.
        binding.emojiTextView?.text =
            article.reactions?.filter { it.count >= 1 }?.getTopReactions(1)?.firstOrNull()?.emojiCode
        binding.emojiCount?.text = article.reactions?.filter { it.count >= 1 }?.getReactions()?.sumOf {
            (it.emojiCount?.toInt() ?: 0)
        }?.toString()

        if (article.video != null) {
            val videoDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_video_play)!!

            val videoPlayIconWidth = videoDrawable.intrinsicWidth
            val videoPlayIconHeight = videoDrawable.intrinsicHeight

            // The first of the two leading spaces is covered by the image span on range 0 to 1.
            // The second space separates the icon from the text.
            val headlineSpannableBuilder =
                SpannableStringBuilder("  ${article.headline.trim()}")

            val verticalCenterImageSpan = VerticalCenterImageSpan(videoDrawable)
            // ImageSpan sizes and draws its drawable from the drawable's bounds, so the intrinsic
            // size must be set before the text is measured.
            videoDrawable.setBounds(0, 0, videoPlayIconWidth, videoPlayIconHeight)
            verticalCenterImageSpan.drawable.setBounds(0, 0, videoPlayIconWidth, videoPlayIconHeight)

            // INCLUSIVE_EXCLUSIVE covers only the first character; the span grows only if text is
            // inserted at its start.
            headlineSpannableBuilder.setSpan(verticalCenterImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.newsListItemHeadline?.text = headlineSpannableBuilder
        } else {
            binding.newsListItemHeadline?.text = article.headline.trim()
        }

        // The thumbnail is loaded whether or not the article has a video.
        binding.newsListHeaderImage.loadImageAndScale(article.thumbnailUrl)
    }
}
