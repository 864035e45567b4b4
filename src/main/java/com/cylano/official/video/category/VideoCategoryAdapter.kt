/*
 * Shows a list of videos in a RecyclerView, using one row layout for the whole list that is chosen
 * from the first video. The adapter keeps its rows in the mutable videosList it is given and
 * counts and binds from that list. addToList appends to it and notifies the inserted range.
 * onCreateViewHolder inflates the binding for the chosen type. onBindViewHolder sets a row click
 * that reports the video, then hands the video and the matching callbacks to that holder's bind.
 * Holders fill titles, durations, thumbnails and playlist toggle buttons; the highlight holder
 * also derives a result letter and a coloured score, and the player holder shows player details.
 */
package com.cylano.official.video.category

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalPlayer
import com.cylano.official.data.model.MatchLocation
import com.cylano.official.data.model.getMatchLocation
import com.cylano.official.data.model.toDuration
import com.cylano.official.databinding.EmptyVideoBinding
import com.cylano.official.databinding.ItemHighlightVideoBinding
import com.cylano.official.databinding.ItemMostPopularVideoBinding
import com.cylano.official.databinding.ItemPlayerVideoBinding
import com.cylano.official.databinding.ItemVideoHeroBinding
import com.cylano.official.databinding.ItemVideoListArticleBinding
import com.cylano.official.user_profile.UserRepository
import com.cylano.official.util.extensions.formatToStringWithHour
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.loadImageAndScale
import com.cylano.official.util.extensions.runIfValuesNonNull
import com.cylano.official.util.extensions.setColoredText
import com.cylano.official.util.extensions.toDate
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.Video
import com.cylano.official.video.VideoDisplayType
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer

/**
 * videoCallback fires on a row click and the two playlist callbacks on a row's toggle button.
 * onPlayerClicked may be null and is only used by player rows.
 */
open class VideoCategoryAdapter(
    val videosList: MutableList<Video>,
    val videoCallback: (Video) -> Unit,
    val onAddToPlaylistClicked: (Video) -> Unit,
    val onRemoveFromPlaylistClicked: (Video) -> Unit,
    val onPlayerClicked: ((ArsenalPlayer) -> Unit)? = null
) : ListAdapter<Video, RecyclerView.ViewHolder>(videoDiff) {

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Row view types. HERO and EMPTY are public, but getItemViewType in this class never returns
     * them, so their branches in onCreateViewHolder run only when a type is chosen some other way.
     */
    companion object {
        private const val NORMAL = 0
        private const val POPULAR = 1
        private const val HIGHLIGHT = 2
        const val HERO = 3
        private const val PLAYER = 4
        const val EMPTY = 5
    }

    /**
     * The item id comes from the hash of the video's id, so it follows the video rather than its
     * row position.
     */
    override fun getItemId(position: Int) = videosList[position].id.hashCode().toLong()

    /**
     * The count and every bind read videosList, not the list held by ListAdapter. Rows therefore
     * change only when videosList changes and a notify call follows, as in addToList.
     */
    override fun getItemCount() = videosList.size

    // The view type of the whole list is decided by its first video
    override fun getItemViewType(position: Int): Int {
        // Checks run in order. A first video whose playlistTitle contains "by player" in any
        // letter case gives PLAYER even if its displayType is MOST_POPULAR. Then MOST_POPULAR and
        // HIGHLIGHTS are checked, and anything else, including an empty list, gives NORMAL.
        return if (videosList.getOrNull(0)?.playlistTitle?.contains("by player", true) == true) PLAYER
        else if (videosList.getOrNull(0)?.displayType == VideoDisplayType.MOST_POPULAR)
            POPULAR else if (videosList.getOrNull(0)?.displayType == VideoDisplayType.HIGHLIGHTS)
            HIGHLIGHT else NORMAL
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each type inflates its own binding with parent's layout params but without attaching it
        // to parent. Any type not matched falls through to the plain list layout.
        return if (viewType == HIGHLIGHT) {
            val binding = ItemHighlightVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HighlightsVideoViewHolder(binding)
        } else if (viewType == POPULAR) {
            val binding = ItemMostPopularVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MostPopularVideoViewHolder(binding)
        } else if (viewType == HERO) {
            val binding = ItemVideoHeroBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeroItemViewHolder(binding)
        } else if (viewType == PLAYER) {
            val binding = ItemPlayerVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PlayerVideoViewHolder(binding)
        } else if(viewType == EMPTY) {
            val binding = EmptyVideoBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
            EmptyVideoViewHolder(binding)

        }else {
            val binding = ItemVideoListArticleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            VideoItemViewHolder(binding)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row click captures position at bind time. For player rows that have a player,
        // PlayerVideoViewHolder.bind sets a new listener on the same root view, which replaces
        // this one.
        holder.itemView.setOnClickListener {
            videoCallback.invoke(videosList[position])
        }
        when (holder) {
            is HeroItemViewHolder -> {
                holder.bind(videosList[position])
            }
            is VideoItemViewHolder -> {
                holder.bind(videosList[position], onAddToPlaylistClicked, onRemoveFromPlaylistClicked)
            }
            is MostPopularVideoViewHolder -> {
                // Most popular rows also receive the position, which they show as the visible
                // rank.
                holder.bind(
                    videosList[position],
                    onAddToPlaylistClicked,
                    onRemoveFromPlaylistClicked,
                    position
                )
            }

            is HighlightsVideoViewHolder -> {
                holder.bind(
                    videosList[position],
                    onAddToPlaylistClicked,
                    onRemoveFromPlaylistClicked
                )
            }
            is PlayerVideoViewHolder -> {
                holder.bind(
                    videosList[position],
                    onPlayerClicked
                )
            }
        }
    }

    fun addToList(videoData: List<Video>) {
        videosList.addAll(videoData)
        // The range starts at the old size. With 10 videos and 5 added, rows 10 to 14 are
        // inserted.
        notifyItemRangeInserted(videosList.size - videoData.size, videoData.size)
    }

    /**
     * Row for match highlights. Besides title, duration and image, it shows a result letter, a
     * score with the side given by isArsenalHome in red, kickoff time, and venue with competition.
     */
    class HighlightsVideoViewHolder(val binding: ItemHighlightVideoBinding) :
        RecyclerView.ViewHolder(binding.root),
        LayoutContainer {

        override val containerView: View?
            get() = binding.root

        fun bind(
            video: Video,
            onAddToPlaylistClicked: (Video) -> Unit,
            onRemoveFromPlaylistClicked: (Video) -> Unit
        ) {
            // Arsenal counts as the home side unless the fixture is played away
            video.fixtureInfo?.home?.let { home ->
                val isArsenalHome = getMatchLocation(home) != MatchLocation.AWAY
                // The lambda takes non-null Strings, so the result letter is set only when both
                // scores are present. Scores are compared as strings: with home "2" and away "1"
                // the home side leads, giving "W" when isArsenalHome is true and "L" otherwise.
                Pair(video.fixtureInfo?.homeScore, video.fixtureInfo?.awayScore).runIfValuesNonNull { homeScore: String, awayScore: String ->
                    binding.videoFixtureResults.text =
                        when {
                            homeScore.compareTo(awayScore) < 0 -> {
                                if (isArsenalHome) "L" else "W"
                            }
                            homeScore.compareTo(awayScore) > 0 -> {
                                if (isArsenalHome) "W" else "L"
                            }
                            else -> {
                                // Reaching this branch means the two strings are equal, so two
                                // empty scores give a blank result instead of "D".
                                if (homeScore.isNotEmpty() && homeScore == awayScore) "D" else ""
                            }

                        }
                }
                // The score is drawn even when the result letter is skipped, and any missing side
                // is simply left out around the separator.
                setScore(
                    binding.videoFixtureScores,
                    video.fixtureInfo?.homeScore,
                    video.fixtureInfo?.awayScore,
                    isArsenalHome
                )
            }
            // A non-empty highlightTitle takes precedence over the metadata title.
            binding.videoListItemHeadline.text =
                video.fixtureInfo?.highlightTitle?.takeIf { it.isNotEmpty() }
                    ?: video.itemData?.metaData?.title
            binding.videoDuration.text =
                video.itemData?.metaData?.let { it.videoDuration.toDuration() }
            binding.videoListItemImage.loadImageAndScale(video.thumbnail)
            // Kickoff is parsed with the "yyyy-MM-dd HH:mm" pattern. A missing or empty value, or
            // a null parse result, leaves the date blank.
            binding.videoPublicationDate.text = video.fixtureInfo?.dateOfKickoff?.takeIf { it.isNotEmpty() }
                ?.toDate("yyyy-MM-dd HH:mm")?.formatToStringWithHour() ?: ""
            // Example: venue "North Ground" and competition "PREMIER LEAGUE" become "North Ground,
            // premier league", which the capitalising step turns into "North Ground, Premier
            // League". With no venue, only the competition is shown.
            var venue = video.fixtureInfo?.venue?.takeIf { it.isNotEmpty() }?.plus(", ") ?: ""
            venue += video.itemData?.metaData?.competition?.firstOrNull()?.lowercase()
            // Capitalise the first letter of every word
            binding.videoCompetition.text =
                venue.split(" ")
                    .joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
            // The click handler reads video.addedToSavedPlaylist when the click happens, not at
            // bind time. It removes a saved video and adds an unsaved one.
            binding.playlistToggleButton.let {
                button -> button.button.setPlaylistToggleButtonState(
                video.addedToSavedPlaylist, true,
                video.videoAccessType) {
                if (video.addedToSavedPlaylist) {
                    onRemoveFromPlaylistClicked(video)
                } else {
                    onAddToPlaylistClicked(video)
                }
            }
            }
        }

        /**
         * Builds "home - away", with the side given by isArsenalHome coloured primaryRed and the
         * other side white; with isArsenalHome false, the away score is red. Each score is passed
         * the builder's length before it is added as its start, which is 0 for home.
         */
        private fun setScore(
            textView: TextView,
            home: String?,
            away: String?,
            isArsenalHome: Boolean
        ) {
            val context = textView.context
            val spannableStringBuilder = SpannableStringBuilder()
            home?.let {
                spannableStringBuilder.setColoredText(
                    it,
                    0,
                    if (isArsenalHome) context.resources.getColor(R.color.primaryRed, null)
                    else context.resources.getColor(R.color.white, null)
                )
            }
            spannableStringBuilder.append(" - ")
            away?.let {
                spannableStringBuilder.setColoredText(
                    it,
                    spannableStringBuilder.length,
                    if (isArsenalHome) context.resources.getColor(R.color.white, null)
                    else context.resources.getColor(R.color.primaryRed, null)
                )
            }
            textView.text = spannableStringBuilder
        }
    }

    /**
     * Large lead row that shows only title, duration and thumbnail, with no playlist button or
     * callbacks.
     */
    class HeroItemViewHolder(val binding: ItemVideoHeroBinding) :
        RecyclerView.ViewHolder(binding.root),
        LayoutContainer {

        override val containerView: View?
            get() = binding.root

        fun bind(video: Video) {
            binding.title.text = video.itemData?.metaData?.title
            binding.duration.text = video.itemData?.metaData?.let { it.videoDuration.toDuration() }
            binding.image.loadImageAndScale(video.thumbnail)
        }
    }

    /**
     * Makes the empty-playlist text visible when bind is called.
     */
    class EmptyVideoViewHolder(val binding: EmptyVideoBinding) :
        RecyclerView.ViewHolder(binding.root),
        LayoutContainer {
        override val containerView: View?
            get() = binding.root

        fun bind() {
            binding.emptyPlaylistText.visible()
        }
    }

    /**
     * Plain list row. Its headline comes from video.title rather than the metadata title used by
     * the other rows.
     */
    class VideoItemViewHolder(val binding: ItemVideoListArticleBinding) :
        RecyclerView.ViewHolder(binding.root),
        LayoutContainer {

        override val containerView: View?
            get() = binding.root

        fun bind(
            video: Video,
            onAddToPlaylistClicked: (Video) -> Unit,
            onRemoveFromPlaylistClicked: (Video) -> Unit
        ) {

            binding.videoListItemHeadline.text = video.title

            binding.videoDuration.text = video.itemData?.metaData?.let { it.videoDuration.toDuration() }

            binding.videoListItemImage.loadImageAndScale(video.thumbnail)

            binding.playlistToggleButton.let { button ->
                button.button.setPlaylistToggleButtonState(
                    video.addedToSavedPlaylist,
                    videoAccessType = video.videoAccessType
                ) {
                    // After the callback, the button is redrawn at once through updateButtonUI,
                    // with false values after a remove and true values after an add, without
                    // waiting for the row to be rebound.
                    if (video.addedToSavedPlaylist) {
                        onRemoveFromPlaylistClicked(video)
                        updateButtonUI(button.root.context, false, false, button.button)
                    } else {
                        onAddToPlaylistClicked(video)
                        updateButtonUI(button.root.context, true, true, button.button)
                    }
                }
            }
        }
    }

    /**
     * Ranked row for the most popular list, with the same playlist toggle logic as the plain row
     * but no immediate redraw.
     */
    class MostPopularVideoViewHolder(val binding: ItemMostPopularVideoBinding) :
        RecyclerView.ViewHolder(binding.root),
        LayoutContainer {

        override val containerView: View?
            get() = binding.root

        fun bind(
            video: Video,
            onAddToPlaylistClicked: (Video) -> Unit,
            onRemoveFromPlaylistClicked: (Video) -> Unit,
            position: Int
        ) {

            binding.videoListItemHeadline.text = video.itemData?.metaData?.title


            binding.videoDuration.text = video.itemData?.metaData?.let { it.videoDuration.toDuration() }

            // The rank is one-based, so position 0 shows "1".
            binding.popularNumberText.text = (position + 1).toString()

            binding.videoListItemImage.loadImageAndScale(video.thumbnail)

            binding.playlistToggleButton.let { button ->
                button.button.setPlaylistToggleButtonState(
                    video.addedToSavedPlaylist,
                    videoAccessType = video.videoAccessType
                ) {
                    if (video.addedToSavedPlaylist) {
                        onRemoveFromPlaylistClicked(video)
                    } else {
                        onAddToPlaylistClicked(video)
                    }
                }
            }
        }
    }

    /**
     * Player row. Nothing is bound when the video has no player.
     */
    class PlayerVideoViewHolder(val binding: ItemPlayerVideoBinding) :
        RecyclerView.ViewHolder(binding.root),
        LayoutContainer {
        override val containerView: View?
            get() = binding.root
        fun bind(videoData : Video, onItemClicked: ((ArsenalPlayer) -> Unit)?) {
            videoData.player?.let {
                player ->
                binding.apply {
                    firstName.text = player.forename
                    lastName.text = player.lastName
                    // A flag path that lacks the site base is prefixed with it, so "/flags/x.png"
                    // becomes the base plus that path. A value that already contains the base is
                    // used as is.
                    val imageUrl = if(player.flagUrl.contains("https://www.football-club.example"))
                        player.flagUrl else "https://www.football-club.example" + player.flagUrl

                    flag.loadImage(imageUrl)
                    playerNumber.text = player.squadNumber
                    country.text = player.nationality
                    // This replaces the video click set in onBindViewHolder on the same root view.
                    // With onPlayerClicked null, a click does nothing.
                    root.setOnClickListener { onItemClicked?.invoke(player) }
                    // First non-empty media image, made absolute when it is a relative path
                    videoListItemImage.loadImageAndScale(listOfNotNull(player.media?.url,
                        player.media?.listingImage, player.media?.thumbnailurl)
                        .firstOrNull{ it.isNotEmpty() }
                        ?.let {
                            // Takes the first non-empty value of url, listingImage and
                            // thumbnailurl and prefixes it the same way as the flag. If none is
                            // present, an empty string is passed to the loader.
                            if (!it.contains("https://www.football-club.example"))
                                "https://www.football-club.example" + it else it
                        }
                        ?:"")
                }
            }
        }
    }
}
