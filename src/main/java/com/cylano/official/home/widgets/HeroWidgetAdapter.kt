/*
 * Binds a horizontal list of hero cards that mixes videos and news articles, both typed as
 * MatchNewsVideosItem. setData replaces the whole list and redraws every row. onBindViewHolder
 * looks up the item by position and lets ViewHolder.bind fill the card according to the item's
 * runtime type. It then tints the headline when the adapter is pre-match and attaches a click
 * listener that hands the item to matchNewsVideosCallback. Comment and reaction badges on article
 * cards depend on Remote Config flags as well as the article's own data, so they are re-evaluated
 * on every bind.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.ItemHeroArticleListBinding
import com.cylano.official.home.widgets.MatchNewsVideoWidget.MatchNewsVideosItem
import com.cylano.official.news.detail.getReactions
import com.cylano.official.news.detail.getTopReactions
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.search.formatNumber
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.Video
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

class HeroWidgetAdapter(
    private val isPreMatch: Boolean,
    val matchNewsVideosCallback: (MatchNewsVideosItem) -> Unit,
) : RecyclerView.Adapter<HeroWidgetAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by setData and never changed in place; it starts empty, so getItemCount
     * is 0 until the first call.
     */
    private var items: List<MatchNewsVideosItem> = ArrayList()


    class ViewHolder(val binding: ItemHeroArticleListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MatchNewsVideosItem) {
            // Types are checked in this order, so an item that is both a Video and a NewsArticle
            // is drawn as a video; an item of neither type leaves the recycled views as the
            // previous bind left them.
            if (item is Video) {
                // Both play overlays are reset first because holders are recycled; the large play
                // image is shown again once the thumbnail and title are set, and all comment and
                // reaction views are hidden for videos.
                binding.heroListVideoPlayImage.gone()
                binding.heroListItemVideoIcon.gone()
                binding.heroImageListItemImage.loadImage(item.thumbnail)
                binding.articleListItemHeadline.text = item.title
                binding.heroListVideoPlayImage.visible()
                binding.commentsCount?.visibility = View.GONE
                binding.commentIcon?.visibility = View.GONE
                binding.emojiTextView?.visibility = View.GONE
                binding.emojiCount?.visibility = View.GONE
            } else if (item is NewsArticle) {
                // The icons are reset before the check so that a recycled holder that showed an
                // article with a video does not keep the small video icon.
                binding.heroListItemVideoIcon.gone()
                binding.heroListVideoPlayImage.gone()
                if (item.video != null) {
                    binding.heroListItemVideoIcon.visible()
                }
                binding.heroImageListItemImage.loadImage(item.thumbnailUrl)
                binding.articleListItemHeadline.text = item.headline

                // featureCommentsVisibile logic
                val featureCommentsVisibile = listOf(
                    Firebase.remoteConfig.getBoolean("android_feature_comments"),
                    item.commentsCount?.toInt()?.let { it > 0 } ?: false,
                    item.commentsInfo?.comments_enabled ?: false
                ).all { it == true }

                // featureReactionVisible logic
                val featureReactionVisible = listOf(
                    Firebase.remoteConfig.getBoolean("android_feature_reactions"),
                    !item.reactions.isNullOrEmpty(),
                    item.commentsInfo?.reactions_enabled ?: false
                ).all { it == true }

                // Visibility
                binding.commentsCount?.visibility = if (featureCommentsVisibile) View.VISIBLE else View.GONE
                // Comments show only when all three hold: the android_feature_comments flag is on,
                // the count is above zero, and comments_enabled is true. A null count or null
                // commentsInfo counts as false, and a count of 0 hides them even with the flag on.
                binding.commentIcon?.visibility = if (featureCommentsVisibile) View.VISIBLE else View.GONE
                // Reactions likewise need the android_feature_reactions flag, a non-empty
                // reactions list and reactions_enabled.
                binding.emojiTextView?.visibility = if (featureReactionVisible) View.VISIBLE else View.GONE
                binding.emojiCount?.visibility = if (featureReactionVisible) View.VISIBLE else View.GONE

                // Update values
                binding.commentsCount?.text = item.commentsCount.formatNumber()

                // Reactions with a count below 1 are dropped first; the emoji is the emojiCode of
                // the first entry getTopReactions(1) returns, and the text becomes null when
                // reactions is null or nothing is returned.
                binding.emojiTextView?.text = item.reactions
                    ?.filter { it.count >= 1 }
                    ?.let {
                        it.getTopReactions(1)?.firstOrNull()?.emojiCode
                    }

                binding.emojiCount?.text = item.reactions
                    ?.filter { it.count >= 1 }
                    ?.let {
                        // The total sums emojiCount over what getReactions returns for the
                        // filtered list, with a missing count taken as 0; for example, counts 3,
                        // null and 2 give "5".
                        it.getReactions()?.sumOf { reaction -> reaction.emojiCount?.toInt() ?: 0 }?.toString()
                    }

            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position outside the list returns without binding, leaving the holder unchanged.
        val item = items.getOrNull(position) ?: return
        holder.bind(item)
        if (isPreMatch) {
            // isPreMatch is fixed for the adapter, so either every headline gets this colour or
            // none does.
            holder.binding.articleListItemHeadline.setTextColor(holder.itemView.getColour(R.color.primaryBlue))
        }
        // Only videos and articles get a click listener; other item types keep whatever listener
        // the holder already had.
        items.getOrNull(position)?.let { item ->
            when (item) {
                is Video -> {
                    holder.itemView.setOnClickListener {
                        // The list is read when the click happens, using the position captured at
                        // bind time.
                        matchNewsVideosCallback.invoke(items[position])
                    }
                }

                is NewsArticle -> {
                    holder.itemView.setOnClickListener {
                        items[position].let(matchNewsVideosCallback::invoke)
                    }
                }

                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = ItemHeroArticleListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    fun setData(items: List<MatchNewsVideosItem>) {
        this.items = items
        // Every visible row is rebound; no per-item change animations run.
        notifyDataSetChanged()
    }

}
