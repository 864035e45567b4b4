/*
 * Shows a match's latest videos and news as a hero card with a horizontal list below it.
 * buildItemList combines the video and news streams, keeps up to six of each and sorts them newest
 * first. It then hands them to onListCreated, which fills the hero from the first item and gives
 * the rest to HeroWidgetAdapter. Clicks go out through the interaction callback as VideoClick or
 * ArticleClick. onCreateView must run before onAttached, because binding is lateinit and
 * onAttached starts collecting in the lifecycle owner's scope.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.repository.NewsRepository
import com.cylano.official.data.repository.VideoRepository
import com.cylano.official.databinding.ModuleHomeHeroBinding
import com.cylano.official.home.model.ArticleClick
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.home.model.VideoClick
import com.cylano.official.news.detail.getReactions
import com.cylano.official.news.detail.getTopReactions
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.search.formatNumber
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.Video
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.util.Date
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow
import androidx.lifecycle.LifecycleOwner

const val limitOfItems = 6

class MatchNewsVideoWidget(
  private val matchId: String,
  private var isPreMatch: Boolean,
  private val interaction: (HomeModuleInteraction) -> Unit,
  private val newsRepository: NewsRepository,
  private val videoRepository: VideoRepository,
  private val lifecycleOwner: LifecycleOwner,
) : Widget() {
  lateinit var binding: ModuleHomeHeroBinding

  /**
   * Lazy, so the adapter reads isPreMatch when it is first used. Items that are neither Video nor
   * NewsArticle are ignored on click.
   */
  private val adapter: HeroWidgetAdapter by lazy {
    HeroWidgetAdapter(isPreMatch) { item ->
      when (item) {
        is Video -> interaction(VideoClick(item))
        is NewsArticle -> interaction(ArticleClick(item))
        else -> Unit
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
    binding = ModuleHomeHeroBinding.inflate(inflater, parent, false)
    // Also stores the root in the base class's view field.
    return binding.root.apply { this@MatchNewsVideoWidget.view = this }
  }

  override fun onAttached() {
    // Pre-match styling uses a white background, a blue title and a darker divider. Otherwise the
    // layout's own colours stay.
    if (isPreMatch) {
      binding.moduleHeroConstrainLayout.setBackgroundColor(binding.root.getColour(android.R.color.white))
      binding.moduleHeroTextTitle.setTextColor(
        binding.root.getColour(R.color.primaryBlue),
      )
      binding.moduleHeroDividerB.setBackgroundColor(
        binding.root.getColour(R.color.greyBackgroundDarker),
      )
    }
    binding.heroArticleRecyclerView.adapter = adapter
    binding.heroArticleRecyclerView.layoutManager =
      binding.root.context.createLinearLayoutManager(RecyclerView.HORIZONTAL)
    buildItemList()
  }

  /**
   * combine emits only after both streams have emitted once. After that, each new value from
   * either stream, paired with the latest from the other, rebuilds the whole list.
   */
  private fun buildItemList() {
    val videos = videoRepository
      .getMatchVideos(matchId).asFlow()
    val news = newsRepository
      .getLatestMatchNews(matchId)
      .asFlow()
    videos.combine(news) { v, n -> v to n }
      .onEach { (matchVideos, latestNews) ->
        val videos = matchVideos.take(6)
        val news = latestNews.take(6)
        val videosAndNews = mutableListOf<MatchNewsVideosItem>().apply {
          addAll(videos)
          addAll(news)
          // Lists of zero or one item need no sorting. Otherwise the newest date comes first.
          if (this.size > 1) sortByDescending { it.date }
        }
        onListCreated(videosAndNews)
        // Runs after onListCreated, which always calls visible(), so an empty result still ends up
        // hidden.
        binding.moduleHeroConstrainLayout.isVisible = videos.isNotEmpty() || news.isNotEmpty()
      }
      .launchIn(lifecycleOwner.lifecycleScope)
  }

  /**
   * The first item becomes the hero. Extra items fill the list only when there are at least three
   * in total. With two items, only the first is shown and the divider stays gone.
   */
  private fun onListCreated(items: List<MatchNewsVideosItem>) {
    binding.moduleHeroConstrainLayout.visible()
    binding.moduleHeroDividerB.gone()
    if (items.firstOrNull() is Video) {
      val video = items.firstOrNull() as Video
      video.let {
        binding.moduleHeroTextTitle.text = it.title
        binding.moduleHeroImage.loadImage(it.thumbnail)
        binding.moduleHeroVideoPlayImage.visible()
        binding.moduleHeroImage.setOnClickListener {
          interaction(VideoClick(video))
        }
        binding.moduleHeroTextTitle.setOnClickListener {
          interaction(VideoClick(video))
        }
        // A video hero has no comment or reaction counts, so these optional views are hidden. They
        // are nullable because not every layout variant has them.
        binding.commentsCount?.isVisible = false
        binding.commentIcon?.isVisible = false
        binding.emojiTextView?.isVisible = false
        binding.emojiCount?.isVisible = false
      }
    } else if (items.firstOrNull() is NewsArticle) {
      val article = items.firstOrNull() as NewsArticle
      article.let {
        binding.moduleHeroTextTitle.text = it.headline
        binding.moduleHeroImage.loadImage(it.thumbnailUrl)
        binding.moduleHeroLargeVideoIcon.isVisible = it.video != null
        binding.moduleHeroImage.setOnClickListener {
          interaction(ArticleClick(article))
        }
        binding.moduleHeroTextTitle.setOnClickListener {
          interaction(ArticleClick(article))
        }

        // Comments show only when the remote flag is on, the count is above zero and the article
        // enables them. A missing value counts as false.
        val commentingEnabled = listOf(
          Firebase.remoteConfig.getBoolean("android_feature_comments"),
          (it.commentsCount ?: 0) > 0,
          it.commentsInfo?.comments_enabled ?: false,
        ).all { it }

        // Reactions follow the same rule: remote flag, a non-empty reaction list and the article's
        // reactions_enabled.
        val reactionsEnabled = listOf(
          Firebase.remoteConfig.getBoolean("android_feature_reactions"),
          !it.reactions.isNullOrEmpty(),
          it.commentsInfo?.reactions_enabled ?: false,
        ).all { it }

        binding.commentsCount?.isVisible = commentingEnabled
        binding.commentIcon?.isVisible = commentingEnabled
        binding.emojiTextView?.isVisible = reactionsEnabled
        binding.emojiCount?.isVisible = reactionsEnabled
        binding.commentsCount?.text = it.commentsCount.formatNumber()
        // Shows the emoji code of the first result of getTopReactions(number = 1), taken from
        // reactions with a count of at least one.
        binding.emojiTextView?.text =
          it.reactions?.filter { it.count >= 1 }?.getTopReactions(number = 1)
            ?.firstOrNull()?.emojiCode

        // Adds up the emojiCount of the reactions after getReactions, counting null as 0.
        binding.emojiCount?.text =
          it.reactions?.filter { it.count >= 1 }?.getReactions()?.sumOf { it.emojiCount?.toInt() ?: 0 }
            ?.toString()
      }
    }

    // Could be news or videos
    if (items.count() >= 3) {
      // drop(1) skips the item already shown as the hero.
      adapter.setData(items.drop(1))
      binding.moduleHeroDividerB.visible()
    }
  }

  /**
   * date is the sort key that orders videos and news together.
   */
  interface MatchNewsVideosItem {
    val date: Date
  }

  /**
   * Without an explicit date, the header takes the time it was created.
   */
  data class NewsVideoDateHeader(
    val title: String,
    override val date: Date = Date(),
  ) : MatchNewsVideosItem
}
