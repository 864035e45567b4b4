/*
 * Shows a single news article and wires up its interactive parts. onCreate either takes the
 * article from the intent or fetches it by id through NewsDetailViewModel. showArticle then stores
 * it in the article property, fills the header, body blocks and galleries, and runs the
 * text-to-speech, comments, reactions and related-news setup in that order. The stored article is
 * the shared state that comment opening, text-to-speech and TtsButtonStateListener read, so before
 * it is set those return early or match no audio. The five view models are all built lazily from
 * this activity's store, factory and default extras, and the top-level helpers turn Reaction lists
 * into EmojiData for the emoji adapters.
 */
package com.cylano.official.news.detail

import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylano.official.R
import com.cylano.official.audio.AudioState
import com.cylano.official.audio.TextToSpeechRepository
import com.cylano.official.audio.playOrPauseAudio
import com.cylano.official.audio.setAudioData
import com.cylano.official.audio.setupMiniPlayer
import com.cylano.official.data.model.ArsenalAudio
import com.cylano.official.data.model.ContentType
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.Reaction
import com.cylano.official.databinding.ActivityNewsArticleBinding
import com.cylano.official.databinding.ViewArticleGalleryBinding
import com.cylano.official.databinding.ViewArticleHtmlContentBinding
import com.cylano.official.databinding.ViewArticleTableContentBinding
import com.cylano.official.databinding.ViewArticleVideoContentBinding
import com.cylano.official.global.openGallery
import com.cylano.official.global.openNewsArticle
import com.cylano.official.main.MainViewModel
import com.cylano.official.news.LatestNewsAdapter
import com.cylano.official.news.NewsViewModel
import com.cylano.official.news.model.Content
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.sports_talk.comments.CommentsFragment
import com.cylano.official.sports_talk.comments.CommentsViewModel
import com.cylano.official.sports_talk.toLightArticle
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.formatToString
import com.cylano.official.util.extensions.getFlow
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.toast
import com.cylano.official.video.Video
import com.cylano.official.video.VideoViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

private const val ARTICLE_CSS_FILE = "article.css"
private const val HTML_MIME_TYPE = "text/html"
/**
 * These are the intent extra keys this activity reads. A passed article under NEWS_ARTICLE_KEY
 * takes precedence over the id keys, and the tracking keys are read back as the screen names.
 */
const val NEWS_ARTICLE_FIXTURE_KEY = "NEWS_ARTICLE_FIXTURE"
const val NEWS_ARTICLE_ID_KEY = "NEWS_ARTICLE_ID"
const val NEWS_ARTICLE_ID_KEY_WIDGET = "NEWS_ARTICLE_ID_KEY_WIDGET"
const val NEWS_ARTICLE_KEY = "NEWS_ARTICLE"
const val NEWS_SCREEN_CLASS_FOR_TRACKING_KEY = "SCREEN_CLASS"
const val NEWS_SCREEN_NAME_FOR_TRACKING_KEY = "SCREEN_NAME"
const val SWRVE_SCREEN_NAME_FOR_TRACKING_KEY = "SWRVE_SCREEN_NAME"

/**
 * Sorts by count, highest first, and keeps at most number items; ties keep their input order
 * because the sort is stable. For counts 5, 1, 3 and number 2, the result is the reactions with 5
 * and 3, each count turned into its decimal text.
 */
fun List<Reaction>.getTopReactions(number: Int): List<EmojiData> {
    return this.sortedByDescending { it.count }.subList(0, minOf(number, this.size))
        .map { EmojiData(it.emojiCode, it.count.toString()) }
}

/**
 * Uses the same mapping as getTopReactions but with no sorting or limit, so the input order is
 * kept.
 */
fun List<Reaction>.getReactions(): List<EmojiData> {
    return this.map { EmojiData(it.emojiCode, it.count.toString()) }
}

/**
 * Reads one news article: headline, image, the body's HTML, table and video blocks in position
 * order (HTML styled by assets/article.css), its galleries, share, text-to-speech, emoji reactions,
 * the comment count and latest comments (both open the comments sheet), and related articles.
 *
 * Opened with the article itself (NEWS_ARTICLE, from the news lists) or with its id (NEWS_ARTICLE_ID,
 * the widget's NEWS_ARTICLE_ID_KEY_WIDGET or the news link's "pageId"), which is then fetched.
 */
@AndroidEntryPoint
class NewsDetailActivity : Hilt_NewsDetailActivity() {

    /**
     * Filled by Hilt injection; used here only when a reaction needs the user to log in.
     */
    @Inject
    lateinit var gigyaHelper: GigyaHelper

    /**
     * Turns the article text into an audio file, whose uri is then handed to the mini player.
     */
    @Inject
    lateinit var tts: TextToSpeechRepository

    /**
     * Inflated on first access; onCreate passes its root to setContentView before any view is
     * touched.
     */
    internal val binding by lazy { ActivityNewsArticleBinding.inflate(layoutInflater) }

    /**
     * Null until showArticle runs. It can be read from outside so TtsButtonStateListener can
     * compare its id with the playing audio.
     */
    var article: NewsArticle? = null
        private set

    /**
     * Optional match passed on to related articles and the comments sheet; null when the extra is
     * absent.
     */
    private val fixture: Match? by lazy { intent.getParcelableExtra(NEWS_ARTICLE_FIXTURE_KEY) }

    /**
     * Each view model is created on first access, scoped to this activity's ViewModelStore and
     * built by its default factory. A null extras producer means the activity's default
     * CreationExtras are used.
     */
    private val newsDetailViewModel: NewsDetailViewModel by ViewModelLazy(
        NewsDetailViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this), CreationExtrasProvider(null, this)
    )
    /**
     * Internal so other classes in this module can reach it. Here it supplies the comments,
     * reaction counts, likes and the user's own emoji.
     */
    internal val commentsViewModel: CommentsViewModel by ViewModelLazy(
        CommentsViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this), CreationExtrasProvider(null, this)
    )
    internal val videoViewModel: VideoViewModel by ViewModelLazy(
        VideoViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this), CreationExtrasProvider(null, this)
    )
    private val newsViewModel: NewsViewModel by ViewModelLazy(
        NewsViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this), CreationExtrasProvider(null, this)
    )
    private val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this), CreationExtrasProvider(null, this)
    )

    /**
     * Read from the intent on every access, so these are null when the opener set no tracking
     * extras.
     */
    override val screenNameForTracking: String?
        get() = intent.getStringExtra(NEWS_SCREEN_NAME_FOR_TRACKING_KEY)
    override val screenClassForTracking: String?
        get() = intent.getStringExtra(NEWS_SCREEN_CLASS_FOR_TRACKING_KEY)
    override val swrveScreenName: String?
        get() = intent.getStringExtra(SWRVE_SCREEN_NAME_FOR_TRACKING_KEY)

    /**
     * A tap hands the tapped article to openNewsArticle with the same fixture, a fixed source
     * label and this class's simple name.
     */
    private val latestNewsAdapter by lazy {
        LatestNewsAdapter { openNewsArticle(this, it, fixture, "News Article", javaClass.simpleName) }
    }
    /**
     * Any tap on a previewed comment opens the full comments sheet.
     */
    private val commentsAdapter by lazy { SimpleCommentsAdapter { openComments() } }
    /**
     * This is the picker row. A click sends the reaction only once the user is logged in, possibly
     * after a login attempt. A touch moves the label to the touch's x and shows that emoji's name.
     */
    private val emojisAdapter by lazy {
        EmojisAdapter(
            EmojisAdapter.TYPE_LARGE,
            onEmojiClicked = { emoji -> lifecycleScope.launch { if (isLoggedInOrLogsIn()) EmojiReactionSender(this@NewsDetailActivity, emoji).send() } },
            onEmojiTouched = { emoji, x ->
                binding.emojiLabel.text = getString(emoji.getEmojiLabel())
                binding.emojiLabel.translationX = x
                binding.emojiLabel.isVisible = true
            }
        )
    }
    /**
     * Shows every reaction that has a count; the small-type adapter below shows only the top few.
     */
    private val emojisWithCountAdapter by lazy { EmojisAdapter(EmojisAdapter.TYPE_TOTAL_NUMBER) }
    private val topReactionsAdapter by lazy { EmojisAdapter(EmojisAdapter.TYPE_SMALL) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbarLayout.primaryImageBack.isVisible = true
        binding.toolbarLayout.primaryImageBack.setOnClickListener { finish() }
        // The main webview gets the same kind of chrome client as each HTML block's WebView.
        binding.webview.webChromeClient = FullscreenChromeClient(binding.webview, this)
        setupMiniPlayer(binding.miniPlayer)

        // The header is hidden for a null or empty sponsor list and filled only when there are
        // sponsors.
        mainViewModel.sponsors.observe(this) { sponsors ->
            binding.sponsorHeader.isVisible = !sponsors.isNullOrEmpty()
            if (!sponsors.isNullOrEmpty()) binding.sponsorHeader.setSponsors(sponsors, SponsorTextHandler)
        }

        // A passed article is shown at once with no fetch. Otherwise the id keys are tried in
        // order and the first non-null value is fetched.
        val givenArticle = intent.getParcelableExtra<NewsArticle>(NEWS_ARTICLE_KEY)
        if (givenArticle != null) {
            showArticle(givenArticle)
        } else {
            // The widget and the news link give only the article's id.
            val articleId = intent.getStringExtra(NEWS_ARTICLE_ID_KEY)
                ?: intent.getStringExtra(NEWS_ARTICLE_ID_KEY_WIDGET)
                ?: intent.getStringExtra("pageId")
            // Launched in lifecycleScope, so the fetch is cancelled if the activity is destroyed.
            // If every id extra is missing, the view model asks for an empty id, and a null result
            // shows a toast and closes the screen.
            lifecycleScope.launch {
                val loaded = newsDetailViewModel.getArticle(articleId)
                if (loaded == null) {
                    toast(R.string.news_article_not_found)
                    finish()
                } else {
                    showArticle(loaded)
                }
            }
        }
    }

    /**
     * Stores the article first, because the setup steps at the end and every later click read it
     * through article.
     */
    private fun showArticle(newsArticle: NewsArticle) {
        article = newsArticle
        with(binding) {
            topContentView.articleImage.loadImage(newsArticle.mainImageUrl)
            topContentView.videoPlayButton.isVisible = newsArticle.video != null
            newsArticle.video?.let { video ->
                topContentView.root.setOnClickListener { playVideo(video) }
            }
            headlineTextView.text = newsArticle.headline.trim()
            authorTextView.text = newsArticle.author.orEmpty()
            authorTextView.isVisible = !newsArticle.author.isNullOrBlank()
            dateTextView.text = newsArticle.date.formatToString()

            // Cleared before filling, so a repeated call replaces the blocks instead of appending
            // to them.
            articleContentLayout.removeAllViews()
            // Blocks are added in the comparator's order, one view each, through addContent.
            newsArticle.content.sortedWith(ContentPositionComparator()).forEach { addContent(it) }

            galleriesLinearLayout.removeAllViews()
            // A null gallery list shows none. Each kept gallery gets a card built from its first
            // image, and tapping the card opens the full gallery.
            newsArticle.galleries.orEmpty().filter(GalleryFilter).forEach { gallery ->
                val galleryBinding = ViewArticleGalleryBinding.inflate(layoutInflater, galleriesLinearLayout, true)
                val cover = gallery.images.first()
                // Uses the medium image unless it is blank, then falls back to the full url.
                galleryBinding.galleryThumbnailImageView.loadImage(cover.medium.ifBlank { cover.url })
                galleryBinding.galleryCaptionTextView.text = cover.caption
                galleryBinding.root.setOnClickListener { openGallery(this@NewsDetailActivity, gallery) }
            }

            // Hidden when there is no share url, though the click listener is set either way.
            shareButton.isVisible = newsArticle.shareUrlWithTracking.isNotBlank()
            shareButton.setOnClickListener { shareArticle(newsArticle) }
        }
        setupTts()
        setupComments(newsArticle)
        setupReactions(newsArticle)
        setupLatestNews(newsArticle)
    }

    /**
     * Each case inflates its layout attached to the content column, so blocks stack in call order.
     */
    private fun addContent(content: Content) {
        val parent = binding.articleContentLayout
        when (content.type) {
            ContentType.HTML -> {
                val webView = ViewArticleHtmlContentBinding.inflate(layoutInflater, parent, true).webView
                webView.settings.javaScriptEnabled = true
                webView.webChromeClient = FullscreenChromeClient(webView, this)
                // The page is news_html_start with a head holding the stylesheet link placed
                // before its <body> tag, then the block's HTML, then news_html_end. If the start
                // text has no <body>, the replace does nothing and the page loads without the
                // stylesheet.
                webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    getString(R.string.news_html_start).replace(
                        "<body>",
                        "<head><link rel=\"stylesheet\" type=\"text/css\" href=\"$ARTICLE_CSS_FILE\"></head><body>"
                    ) + content.content + getString(R.string.news_html_end),
                    HTML_MIME_TYPE,
                    "UTF-8",
                    null
                )
            }
            ContentType.TABLE -> {
                val tableBinding = ViewArticleTableContentBinding.inflate(layoutInflater, parent, true)
                tableBinding.caption.text = content.caption.orEmpty()
                tableBinding.caption.isVisible = !content.caption.isNullOrBlank()
                tableBinding.separator.isVisible = !content.caption.isNullOrBlank()
                val rows = content.rows.orEmpty()
                // The column count is the longest row's length, at least 1. For rows [a, b, c] and
                // [d] that gives 3 columns, and the flattened list puts d alone at the start of
                // the second grid row. For rows [a] and [b, c] it gives 2 columns, and b moves up
                // beside a, so cells after a short row fill its gaps.
                val columns = rows.maxOfOrNull { it.size }?.takeIf { it > 0 } ?: 1
                // Every cell gets an equal share of the screen's width.
                val tableAdapter = TableDataAdapter(resources.displayMetrics.widthPixels / columns)
                // On a 1080-pixel-wide screen with 3 columns, each cell is given 360 pixels.
                tableBinding.tableRecyclerview.layoutManager = GridLayoutManager(this, columns)
                tableBinding.tableRecyclerview.adapter = tableAdapter
                tableAdapter.submitList(rows.flatten())
            }
            ContentType.OOYALA -> {
                // A video block with no video adds nothing and returns.
                val video = content.video ?: return
                val videoBinding = ViewArticleVideoContentBinding.inflate(layoutInflater, parent, true)
                videoBinding.videoImageView.loadImage(video.thumbnail)
                videoBinding.videoCaptionTextView.text = video.title
                videoBinding.root.setOnClickListener { playVideo(video) }
            }
        }
    }

    private fun playVideo(video: Video) {
        // The handler runs in a coroutine tied to this activity's lifecycle and is given that
        // coroutine's scope.
        lifecycleScope.launch { VideoClickHandler(video, this@NewsDetailActivity).handle(this) }
    }

    private fun shareArticle(newsArticle: NewsArticle) {
        // Plain-text share: the subject is the trimmed headline and the text is the tracking share
        // url, offered through a chooser.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, newsArticle.headline.trim())
            putExtra(Intent.EXTRA_TEXT, newsArticle.shareUrlWithTracking)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.share_button)))
    }

    private fun setupTts() {
        // Visible only when the remote flag is true; Remote Config yields false for a key it has
        // no value for.
        binding.ttsButton.root.isVisible = Firebase.remoteConfig.getBoolean("android_feature_tts")
        // TtsButtonStateListener redraws the button for each combined audio state.
        getFlow(AudioState.combinedAudioState, TtsButtonStateListener(binding, this))
    }

    /**
     * The button passes the id of the audio the player holds: this article's own audio is paused or
     * resumed, anything else makes the article's text into speech and plays it.
     */
    fun convertTextToAudioFileAndPlay(currentAudioId: String?) {
        val newsArticle = article ?: return
        // Matching ids mean the player already holds this article's audio, so no new file is made.
        if (currentAudioId == newsArticle.id.toString()) {
            playOrPauseAudio(this, this)
            return
        }
        lifecycleScope.launch {
            // The speech text is the trimmed headline, followed by each HTML block in comparator
            // order with its markup turned into plain text. Tables and videos are skipped, and the
            // parts are joined with newlines.
            val text = listOf(newsArticle.headline.trim()) + newsArticle.content
                .filter { it.type == ContentType.HTML }
                .sortedWith(ContentPositionComparator())
                .map { HtmlCompat.fromHtml(it.content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
            // A null uri ends the coroutine without playing anything.
            val audioUri = tts.convertArticleTextToAudioFile(text.joinToString("\n"), newsArticle.id.toString())
                ?: return@launch
            // The audio id is the same article id string that the check above and
            // TtsButtonStateListener compare against.
            setAudioData(
                ArsenalAudio(
                    title = newsArticle.headline.trim(),
                    image = newsArticle.mainImageUrl,
                    audioUri = audioUri,
                    id = newsArticle.id.toString()
                )
            )
            // Runs only after setAudioData has handed over this article's audio.
            playOrPauseAudio(this@NewsDetailActivity, this@NewsDetailActivity)
        }
    }

    private fun setupComments(newsArticle: NewsArticle) {
        val conversationId = newsArticle.commentsInfo?.conversation_id
        // Comments show only if the remote flag is on, the article enables comments and it has a
        // conversation id. All comment views are toggled together.
        val showComments = Firebase.remoteConfig.getBoolean("android_feature_comments") &&
            newsArticle.commentsInfo?.comments_enabled == true && conversationId != null
        with(binding) {
            listOf(commentsButton.root, numberOfComments, commentsTitle, latestComments, inputViews, commentEditTextCard)
                .forEach { it.isVisible = showComments }
            // The empty placeholder stays hidden until the first comment list arrives.
            emptyCommentsPlaceHolderText.isVisible = false
        }
        // Rechecking conversationId lets the compiler treat it as non-null below.
        if (!showComments || conversationId == null) return
        with(binding) {
            commentsButton.icon.setImageResource(R.drawable.ic_comment)
            commentsButton.label.text = getString(R.string.news_comments_button)
            commentsButton.root.setOnClickListener { openComments() }
            numberOfComments.setOnClickListener { openComments() }
            // Not focusable, so a tap opens the sheet with the keyboard instead of letting the
            // user type inline.
            commentEditText.isFocusable = false
            commentEditText.setOnClickListener { openComments(showKeyboard = true) }
            sendIcon.setOnClickListener { openComments(showKeyboard = true) }

            latestComments.layoutManager = LinearLayoutManager(this@NewsDetailActivity)
            latestComments.adapter = commentsAdapter
        }
        // Only the first three comments are listed, and the placeholder shows when the list is
        // empty.
        getFlow(commentsViewModel.commentWithReplies) { comments ->
            commentsAdapter.submitList(comments.take(LATEST_COMMENTS_COUNT))
            binding.emptyCommentsPlaceHolderText.isVisible = comments.isEmpty()
        }
        commentsViewModel.getCommentsForArticle(conversationId)
        // Reads the count once when the screen opens.
        lifecycleScope.launch { CommentsCountUpdater(this@NewsDetailActivity).update() }
        // The count is read again whenever the comments sheet closes.
        supportFragmentManager.setFragmentResultListener(CommentsFragment.REQUEST_KEY, this) { _, _ ->
            lifecycleScope.launch { CommentsCountUpdater(this@NewsDetailActivity).update() }
        }
    }

    private fun openComments(showKeyboard: Boolean = false) {
        // Does nothing before an article is set. Otherwise it shows the sheet with the article's
        // toLightArticle form, the fixture and whether the keyboard should open.
        val newsArticle = article ?: return
        CommentsFragment(newsArticle.toLightArticle(), fixture, showKeyboard)
            .show(supportFragmentManager, CommentsFragment::class.java.simpleName)
    }

    private fun setupReactions(newsArticle: NewsArticle) {
        val conversationId = newsArticle.commentsInfo?.conversation_id
        // Uses the same gating as comments, but with the reactions flag and reactions_enabled. The
        // picker row and the touch label start hidden either way.
        val showReactions = Firebase.remoteConfig.getBoolean("android_feature_reactions") &&
            newsArticle.commentsInfo?.reactions_enabled == true && conversationId != null
        with(binding) {
            listOf(likeButton.root, numberOfLikes, reactions, emojisWithCount).forEach { it.isVisible = showReactions }
            emojis.isVisible = false
            emojiLabel.isVisible = false
        }
        if (!showReactions || conversationId == null) return
        with(binding) {
            emojis.layoutManager = LinearLayoutManager(this@NewsDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            emojis.adapter = emojisAdapter
            // Picker entries carry only the emoji, with no count.
            emojisAdapter.submitList(REACTION_EMOJIS.map { EmojiData(it) })
            emojisWithCount.layoutManager = LinearLayoutManager(this@NewsDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            emojisWithCount.adapter = emojisWithCountAdapter
            reactions.layoutManager = LinearLayoutManager(this@NewsDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            reactions.adapter = topReactionsAdapter

            likeButton.label.text = getString(R.string.like)
            // A tap on the like button shows the emoji row, or hides it again.
            likeButton.root.setOnClickListener { emojis.isVisible = !emojis.isVisible }
        }
        // Counts from the article show at once. Non-null reactions from the loaded conversation
        // replace them, while a null conversation or reaction list leaves the shown counts in
        // place.
        showReactionCounts(newsArticle.reactions.orEmpty())
        getFlow(commentsViewModel.conversationData) { conversation ->
            conversation?.reactions?.let { showReactionCounts(it) }
        }
        // A null like count shows as 0.
        getFlow(commentsViewModel.articleLikes) { likes -> binding.numberOfLikes.text = (likes ?: 0).toString() }
        // The user's own emoji, when set, replaces the like icon; null brings the icon back.
        getFlow(commentsViewModel.ownEmoji) { emoji ->
            binding.likeButton.emoji.text = emoji.orEmpty()
            binding.likeButton.emoji.isVisible = emoji != null
            binding.likeButton.icon.isVisible = emoji == null
        }
        lifecycleScope.launch { commentsViewModel.getNumberOfLikesForArticle(conversationId) }
    }

    private fun showReactionCounts(reactions: List<Reaction>) {
        // Reactions with a count below 1 are dropped before both lists. For 👍 5, ❤️ 0, 🔥 2, 💡 7
        // and 👏 1, the full list shows 👍, 🔥, 💡 and 👏 in that order, and the top three are 💡 7, 👍 5
        // and 🔥 2.
        val counted = reactions.filter { it.count >= 1 }
        emojisWithCountAdapter.submitList(counted.getReactions())
        topReactionsAdapter.submitList(counted.getTopReactions(TOP_REACTIONS_COUNT))
    }

    /**
     * Short-circuits: a login is attempted only when the user is not already logged in, and the
     * result then depends on its success.
     */
    private suspend fun isLoggedInOrLogsIn(): Boolean =
        newsDetailViewModel.isUserLoggedIn() || gigyaHelper.login().isSuccess

    private fun setupLatestNews(newsArticle: NewsArticle) {
        binding.latestArticles.layoutManager = LinearLayoutManager(this)
        binding.latestArticles.adapter = latestNewsAdapter
        // The section title is hidden while the recommended list is null or empty, and a null list
        // clears the adapter.
        getFlow(newsViewModel.recommendedNewsArticles) { articles ->
            binding.latestNewsTitle.isVisible = !articles.isNullOrEmpty()
            latestNewsAdapter.submitList(articles.orEmpty())
        }
        newsViewModel.getLatestNews(newsArticle.id, newsArticle.type)
    }
}

/**
 * How many comments the preview list shows.
 */
private const val LATEST_COMMENTS_COUNT = 3
/**
 * How many of the highest counts the small reaction row shows.
 */
private const val TOP_REACTIONS_COUNT = 3
/**
 * The six picker emojis, in display order.
 */
private val REACTION_EMOJIS = listOf("👍", "❤️", "👏", "💡", "😔", "🔥")
