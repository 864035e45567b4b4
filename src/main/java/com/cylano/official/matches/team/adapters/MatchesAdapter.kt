/*
 * Shows a team's matches as a RecyclerView list of MatchData, where each item is a Match or the
 * GoogleAd item. getItemViewType picks one of five MatchDataType layouts from the adapter
 * position, the competition and whether the match date is in the future. onCreateViewHolder maps
 * that ordinal back to a holder, and onBindViewHolder dispatches on the holder class and casts the
 * item to Match for every non-ad holder. Each of the four match holders fills team names, badges,
 * date, venue, ticket-info and news buttons, and cancels its previous ppvJob before collecting
 * GlobalState.isInPpvMode to toggle the watch-live button. Clicks go to the three constructor
 * callbacks.
 */
package com.cylano.official.matches.team.adapters

import androidx.recyclerview.widget.DiffUtil
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.ArsenalTeam
import com.cylano.official.data.model.GoogleAd
import com.cylano.official.databinding.GoogleAdFixtureBinding
import com.cylano.official.databinding.ItemFirstMatchBinding
import com.cylano.official.databinding.ItemFirstMatchFixtureBinding
import com.cylano.official.databinding.ItemMatchBinding
import com.cylano.official.databinding.ItemMatchFixtureBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.util.extensions.capitalizeFirstLetter
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.inFuture
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.util.extensions.setScoreTextColor
import com.cylano.official.util.extensions.visible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Two items count as the same only if both are Match with equal ids. Any pair involving a
 * non-Match item, such as the ad, never matches, so DiffUtil treats ad rows as removed and
 * inserted instead of moved or updated.
 */
val matchDataDiffUtil = object : DiffUtil.ItemCallback<MatchData>() {
    override fun areItemsTheSame(oldItem: MatchData, newItem: MatchData): Boolean {
        return oldItem is Match && newItem is Match && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MatchData, newItem: MatchData): Boolean {
        return when {
            // A pair with any non-Match item never has equal contents.
            oldItem !is Match || newItem !is Match -> {
                false
            }

            // Only id, gender, location, date, scores, kickoff and full-time state are compared,
            // so changes to other fields do not rebind the row.
            oldItem.id != newItem.id ||
                    oldItem.gender != newItem.gender ||
                    oldItem.location != newItem.location ||
                    oldItem.date != newItem.date ||
                    oldItem.homeScore != newItem.homeScore ||
                    oldItem.awayScore != newItem.awayScore ||
                    oldItem.kickoff != newItem.kickoff ||
                    oldItem.fullTime != newItem.fullTime -> {
                false
            }

            else -> {
                // Reached only when all eight listed fields are equal.
                true
            }
        }
    }
}

/**
 * matchClickListener fires on a tap anywhere on a row, ticketInfoClickListener on the ticket-info
 * button and watchLiveClickListener on the watch-live button. Each receives the bound Match.
 */
class MatchesAdapter(
    val matchClickListener: (matches: Match) -> Unit,
    val ticketInfoClickListener: (match: Match) -> Unit,
    val watchLiveClickListener: (match: Match) -> Unit
) : ListAdapter<MatchData, RecyclerView.ViewHolder>(matchDataDiffUtil) {

    companion object {
        /**
         * Compared with Match.competition by exact string equality in getItemViewType and in both
         * coloured holders. Any other spelling or case falls to the default layouts and colours.
         */
        const val CHAMPIONS_LEAGUE = "UEFA Champions League"
    }

    /**
     * The ordinals serve as view types in getItemViewType and onCreateViewHolder. The coloured
     * holders also compare the adapter position with FIRST_MATCH_FIXTURE.ordinal, which is 0, so
     * reordering the entries would change that check.
     */
    enum class MatchDataType {
        FIRST_MATCH_FIXTURE,
        MATCH_FIXTURE,
        FIRST_MATCH_RESULT,
        MATCH_RESULT,
        GOOGLE_AD
    }

    /**
     * The first-match layouts get the coloured holders and the plain layouts get the plain
     * holders. Every match holder is created with showTvLogo set to true.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            MatchDataType.FIRST_MATCH_RESULT.ordinal -> {
                val itemBinding = ItemFirstMatchBinding.inflate(inflater, parent, false)
                ColoredMatchViewHolder(itemBinding, true)
            }
            MatchDataType.MATCH_RESULT.ordinal -> {
                val itemBinding = ItemMatchBinding.inflate(inflater, parent, false)
                MatchViewHolder(itemBinding, true)
            }
            MatchDataType.FIRST_MATCH_FIXTURE.ordinal -> {
                val itemBinding = ItemFirstMatchFixtureBinding.inflate(inflater, parent, false)
                ColoredFixtureMatchViewHolder(itemBinding, true)
            }
            MatchDataType.MATCH_FIXTURE.ordinal -> {
                val itemBinding = ItemMatchFixtureBinding.inflate(inflater, parent, false)
                MatchFixtureViewHolder(itemBinding, true)
            }
            else -> {
                val itemBinding = GoogleAdFixtureBinding.inflate(inflater, parent, false)
                GoogleAdViewHolder(itemBinding)
            }
        }
    }

    /**
     * The match's kickoff flag is passed as showScores, so it picks the "-" or "V" divider and
     * whether score views show. The Match casts depend on getItemViewType having chosen a match
     * layout for this position. The coloured holders also receive the adapter position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataItem: MatchData = getItem(position)
        when (holder) {
            is MatchViewHolder -> holder.bind(dataItem as Match, (dataItem as Match).kickoff)
            is MatchFixtureViewHolder -> holder.bind(dataItem as Match, (dataItem as Match).kickoff)
            is ColoredMatchViewHolder -> holder.bind(
                position,
                dataItem as Match,
                (dataItem as Match).kickoff
            )
            is ColoredFixtureMatchViewHolder -> holder.bind(
                position,
                dataItem as Match,
                (dataItem as Match).kickoff
            )
            is GoogleAdViewHolder -> holder.bind()
        }
    }

    /**
     * Only MatchViewHolder exposes ppvJob, so only its collection is cancelled when the row is
     * recycled. The other holders cancel their previous job at the start of their next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? MatchViewHolder)?.ppvJob?.cancel()
    }

    /**
     * Branches are tried in order, and && binds tighter than ||. Traces: position 0 with a future
     * date gives FIRST_MATCH_FIXTURE, and position 0 otherwise gives FIRST_MATCH_RESULT. Elsewhere
     * a past CHAMPIONS_LEAGUE match gives FIRST_MATCH_RESULT and a future one gives
     * FIRST_MATCH_FIXTURE. Any other future match gives MATCH_FIXTURE, the GoogleAd item gives
     * GOOGLE_AD, and everything else gives MATCH_RESULT.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            position == 0 && (item as? Match)?.date?.inFuture() == true -> {
                MatchDataType.FIRST_MATCH_FIXTURE.ordinal
            }
            position == 0
                    || (item as? Match)?.competition == CHAMPIONS_LEAGUE && !(item as Match).date.inFuture()
            -> {
                MatchDataType.FIRST_MATCH_RESULT.ordinal
            }
            (item as? Match)?.competition == CHAMPIONS_LEAGUE && (item as Match).date.inFuture() -> {
                MatchDataType.FIRST_MATCH_FIXTURE.ordinal
            }
            (item as? Match)?.date?.inFuture() == true -> {
                MatchDataType.MATCH_FIXTURE.ordinal
            }
            // Checked after the match branches; those use as? and so skip the ad without throwing.
            item == GoogleAd -> {
                MatchDataType.GOOGLE_AD.ordinal
            }
            else -> {
                MatchDataType.MATCH_RESULT.ordinal
            }
        }
    }

    // region ViewHolder for highlighted upcoming fixtures
    inner class ColoredFixtureMatchViewHolder(
        private val binding: ItemFirstMatchFixtureBinding,
        private val showTvLogo: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the isInPpvMode collection from the latest bind. It is cancelled and replaced on
         * each bind, so a reused holder keeps a single collector.
         */
        private var ppvJob: Job? = null
        /**
         * Fixed address that the add-to-calendar button opens through openWebsite.
         */
        private val calendarUrl =
            "https://sync.ecal.com/button/v1/schedule/?" +
                    "widgetId=YOUR_ECAL_WIDGET_ID&" +
                    "apiKey=YOUR_ECAL_API_KEY"


        /**
         * position is the adapter position and only decides whether the calendar button and
         * disclaimer show. showScores only picks the divider text here.
         */
        fun bind(
            position: Int,
            match: Match,
            showScores: Boolean
        ) {
            binding.apply {
                // CHAMPIONS_LEAGUE fixtures get championsBlue and all others get primaryBlue. Both
                // branches set a colour because holders are reused across competitions.
                if (match.competition == CHAMPIONS_LEAGUE) {
                    fixtureConstraintLayout.setBackgroundColor(
                        fixtureConstraintLayout.resources.getColor(
                            R.color.championsBlue,
                        )
                    )
                } else {
                    fixtureConstraintLayout.setBackgroundColor(
                        fixtureConstraintLayout.resources.getColor(
                            R.color.primaryBlue
                        )
                    )
                }
                // The audio marker shows only for MEN matches.
                audioAvailable.isVisible = match.gender == ArsenalTeam.MEN

                // "-" when showScores is true, otherwise "V".
                scoreDividerView.text = if (showScores) "-" else "V"
                dateTextView.text = match.formattedDate
                // Venue is upper-cased here but shown as-is in ColoredMatchViewHolder.
                venueTextView.text = match.venue.uppercase()
                root.apply {
                    syncToCalendar.apply {
                        label.text = context.resources.getString(R.string.add_to_calender)
                        icon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                context.resources,
                                R.drawable.ic_add_to_calendar,
                                null
                            )
                        )
                        // The click listener is attached on every bind, replacing the previous
                        // one.
                        syncToCalendar.root.setOnClickListener {
                            binding.root.context.openWebsite(calendarUrl)
                        }
                    }
                    // Shown only when the match is not full time and position equals
                    // FIRST_MATCH_FIXTURE.ordinal, that is 0. A CHAMPIONS_LEAGUE fixture further
                    // down the list uses this layout without the calendar button or disclaimer.
                    syncToCalendar.root.isVisible =
                        !match.fullTime && position == MatchDataType.FIRST_MATCH_FIXTURE.ordinal
                    fixtureDisclaimer.isVisible =
                        !match.fullTime && position == MatchDataType.FIRST_MATCH_FIXTURE.ordinal
                }

                competitionTextView.text = match.competition.uppercase()

                // The fixed club name goes on the side chosen by isArsenalHome and the opponent's
                // name on the other. The club badge comes from a local drawable and the opponent's
                // badge from oppositionTeamLogoUrl.
                homeTeamTextView.text =
                    if (match.isArsenalHome) "Arsenal".capitalizeFirstLetter() else match.oppositionTeamName.capitalizeFirstLetter()
                awayTeamTextView.text =
                    if (match.isArsenalHome) match.oppositionTeamName.capitalizeFirstLetter() else "Arsenal".capitalizeFirstLetter()
                if (match.isArsenalHome) {
                    homeTeamBadgeImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.arsenal_badge
                        )
                    )
                    awayTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
                } else {
                    homeTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
                    awayTeamBadgeImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.arsenal_badge
                        )
                    )
                }

                // The TV logo depends on both the URL and the showTvLogo flag given at creation.
                setTvLogo(match.tvLogoUrl)

                root.setOnClickListener {
                    matchClickListener(match)
                }

                match.run {
                    // Ticket info needs a non-empty ticketNewsId and a future date. Without it,
                    // the end of news_videos is pinned to the parent's end to take the freed
                    // space. With it, that end is pinned to the start of guideline_quarter,
                    // leaving room for the info button. Both cases clone and reapply the current
                    // constraints because a reused holder may carry the other arrangement.
                    val hasTicketInfo = ticketNewsId.isNotEmpty() && date.inFuture()
                    info.isVisible = hasTicketInfo
                    if (!hasTicketInfo) {
                        this@ColoredFixtureMatchViewHolder.binding.let {
                            val fixtureConstraintLayout = it.fixtureConstraintLayout
                            ConstraintSet().apply {
                                clone(fixtureConstraintLayout)
                                connect(
                                    R.id.news_videos,
                                    ConstraintSet.END,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.END
                                )
                                applyTo(fixtureConstraintLayout)
                            }
                        }
                    } else {
                        this@ColoredFixtureMatchViewHolder.binding.let {
                            val fixtureConstraintLayout = it.fixtureConstraintLayout
                            ConstraintSet().apply {
                                clone(fixtureConstraintLayout)
                                connect(
                                    R.id.news_videos,
                                    ConstraintSet.END,
                                    R.id.guideline_quarter,
                                    ConstraintSet.START
                                )
                                applyTo(fixtureConstraintLayout)
                            }
                        }
                    }
                    info.setOnClickListener {
                        ticketInfoClickListener(match)
                    }
                }
                // Label is set here; the icon is hidden further down inside the run block.
                newsVideos.label.text =
                    root.context.resources.getString(R.string.fixture_button_label_news_video)

                match.run {
                    // Cancels the job from the previous bind before collecting again. The flow
                    // runs in the view tree's lifecycle scope when the row has a lifecycle owner,
                    // and in the process lifecycle scope otherwise. Each emission shows
                    // watchLiveButton only when isInPpvMode emits true and the match is live.
                    ppvJob?.cancel()
                    ppvJob = GlobalState.isInPpvMode
                        .onEach {
                            watchLiveButton.isVisible =
                                it && match.isLiveMatch
                        }
                        .launchIn(root.findViewTreeLifecycleOwner()?.lifecycleScope ?: ProcessLifecycleOwner.get().lifecycleScope)

                    newsVideos.icon.isVisible = false

                    watchLiveButton.setOnClickListener {
                        // this is the Match received by run, the same object that was bound.
                        watchLiveClickListener(this)
                    }
                }
            }
        }

        /**
         * The logo is visible only for a non-blank URL on a holder created with showTvLogo. The
         * callback passed to loadImage hides the view and returns false when loadImage invokes it.
         */
        private fun setTvLogo(tvLogoUrl: String) = binding.apply {
            tvLogoImageView.isVisible = tvLogoUrl.isNotBlank() && showTvLogo
            tvLogoImageView.loadImage(tvLogoUrl, {
                tvLogoImageView.gone()
                false
            })
        }
    }
    // endregion

    // region ViewHolder for highlighted results
    inner class ColoredMatchViewHolder(
        private val binding: ItemFirstMatchBinding,
        private val showTvLogo: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same role as in ColoredFixtureMatchViewHolder: one collector per holder, replaced on
         * each bind.
         */
        private var ppvJob: Job? = null
        private val calendarUrl =
            "https://sync.ecal.com/button/v1/schedule/?" +
                    "widgetId=YOUR_ECAL_WIDGET_ID&" +
                    "apiKey=YOUR_ECAL_API_KEY"

        /**
         * Same flow as ColoredFixtureMatchViewHolder.bind, plus a split date and time, score views
         * with colours and an info button without any constraint changes.
         */
        fun bind(
            position: Int,
            match: Match,
            showScores: Boolean
        ) {
            binding.apply {
                // Both branches set a colour because holders are reused across competitions.
                if (match.competition == CHAMPIONS_LEAGUE) {
                    fixtureConstraintLayout.setBackgroundColor(
                        fixtureConstraintLayout.resources.getColor(
                            R.color.championsBlue,
                        )
                    )
                } else {
                    fixtureConstraintLayout.setBackgroundColor(
                        fixtureConstraintLayout.resources.getColor(
                            R.color.primaryBlue
                        )
                    )
                }
                audioAvailable.isVisible = match.gender == ArsenalTeam.MEN

                scoreDividerView.text = if(showScores)"-" else "V"
                // formattedDate is split at its first "-": "A-B" puts "A" in the date and "B" into
                // the kick_off_time string. With no "-" both calls return the whole string, so it
                // appears in both views.
                dateTextView.text = match.formattedDate.substringBefore("-")
                // timeTextView, syncToCalendar, info and newsVideos are nullable in this binding,
                // meaning some layout variant lacks them. The safe calls skip views that are
                // absent.
                timeTextView?.text = root.context.getString(
                    R.string.kick_off_time,
                    match.formattedDate.substringAfter("-")
                )

                venueTextView.text = match.venue
                root.apply {
                    syncToCalendar?.apply {
                        label.text = context.resources.getString(R.string.add_to_calender)
                        icon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                context.resources,
                                R.drawable.ic_add_to_calendar,
                                null
                            )
                        )
                        syncToCalendar?.root?.setOnClickListener {
                            binding.root.context.openWebsite(calendarUrl)
                        }
                    }
                    // Same rule as in the fixture holder: not full time and adapter position 0.
                    syncToCalendar?.root?.isVisible =
                        !match.fullTime && position == MatchDataType.FIRST_MATCH_FIXTURE.ordinal
                    fixtureDisclaimer.isVisible =
                        !match.fullTime && position == MatchDataType.FIRST_MATCH_FIXTURE.ordinal
                }

                competitionTextView.text = match.competition

                // Each score's colour depends on whether it is the home side and on isArsenalHome,
                // with white passed as the colour for this coloured background.
                homeScoreTextView.setScoreTextColor(
                    true,
                    match.isArsenalHome,
                    R.color.white
                )
                awayScoreTextView.setScoreTextColor(
                    false,
                    match.isArsenalHome,
                    R.color.white
                )

                homeTeamTextView.text =
                    if (match.isArsenalHome) "Arsenal".capitalizeFirstLetter() else match.oppositionTeamName.capitalizeFirstLetter()
                awayTeamTextView.text =
                    if (match.isArsenalHome) match.oppositionTeamName.capitalizeFirstLetter() else "Arsenal".capitalizeFirstLetter()
                if (match.isArsenalHome) {
                    homeTeamBadgeImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.arsenal_badge
                        )
                    )
                    awayTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
                } else {
                    homeTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
                    awayTeamBadgeImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.arsenal_badge
                        )
                    )
                }

                // Scores are filled after the colours are set, and only when both score strings
                // are present.
                setScores(match, showScores)
                setTvLogo(match.tvLogoUrl)

                root.setOnClickListener {
                    matchClickListener(match)
                }

                // Same ticket rule as the fixture holders, but here only visibility changes and no
                // constraints move.
                val hasTicketInfo = match.ticketNewsId.isNotEmpty() && match.date.inFuture()
                info?.root?.isVisible = hasTicketInfo
                info?.mainLayout?.isVisible = hasTicketInfo
                info?.root?.setOnClickListener {
                    ticketInfoClickListener(match)
                }
                info?.label?.text =
                    root.context.resources.getString(R.string.ticket_info)
                // Icons on the info and news buttons are always hidden, leaving only their labels.
                info?.icon?.isVisible = false

                newsVideos?.label?.text =
                    root.context.resources.getString(R.string.fixture_button_label_news_video)
                newsVideos?.icon?.isVisible = false

                match.run {
                    // Cancels the previous collection before starting one in the view tree's
                    // lifecycle scope, falling back to the process scope. The button shows only
                    // while isInPpvMode emits true and isLiveMatch is set.
                    ppvJob?.cancel()
                    ppvJob = GlobalState.isInPpvMode
                        .onEach {
                            watchLiveButton.isVisible =
                                it && isLiveMatch
                        }
                        .launchIn(root.findViewTreeLifecycleOwner()?.lifecycleScope ?: ProcessLifecycleOwner.get().lifecycleScope)

                    watchLiveButton.setOnClickListener {
                        watchLiveClickListener(this)
                    }
                }
            }
        }

        private fun setTvLogo(tvLogoUrl: String) = binding.apply {
            tvLogoImageView.isVisible = tvLogoUrl.isNotBlank() && showTvLogo
            tvLogoImageView.loadImage(tvLogoUrl, {
                tvLogoImageView.gone()
                false
            })
        }

        /**
         * Scores are filled only when both strings are non-empty, and then shown only if
         * showScores is true. With an empty score the texts are cleared while the views keep
         * whatever visibility a previous bind set.
         */
        private fun setScores(
            fixture: Match,
            showScores: Boolean
        ) = binding.run {
            if (fixture.homeScore.isNotEmpty() && fixture.awayScore.isNotEmpty()) {
                homeScoreTextView.visibility = if (showScores) View.VISIBLE else View.GONE
                awayScoreTextView.visibility = if (showScores) View.VISIBLE else View.GONE

                homeScoreTextView.text = fixture.homeScore
                awayScoreTextView.text = fixture.awayScore

            } else {
                homeScoreTextView.text = ""
                awayScoreTextView.text = ""
            }
        }
    }
    // endregion

    // region ViewHolder for future fixtures
    inner class MatchFixtureViewHolder(
        private val binding: ItemMatchFixtureBinding,
        private val showTvLogo: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the current isInPpvMode collection; cancelled at the start of each bind.
         */
        private var ppvJob: Job? = null
        /**
         * Plain layout for upcoming matches, with no background colour, calendar button or score
         * views. It adds the comment banner through setInfo.
         */
        fun bind(
            match: Match,
            showScores: Boolean
        ) {
            binding.apply {
                audioAvailable.isVisible = match.gender == ArsenalTeam.MEN
                // "-" when showScores is true, otherwise "V".
                scoreDividerView.text = if (showScores) "-" else "V"
                dateTextView.text = match.formattedDate
                venueTextView.text = match.venue.uppercase()
                competitionTextView.text = match.competition.uppercase()

                homeTeamTextView.text =
                    if (match.isArsenalHome) "Arsenal".capitalizeFirstLetter() else match.oppositionTeamName.capitalizeFirstLetter()
                awayTeamTextView.text =
                    if (match.isArsenalHome) match.oppositionTeamName.capitalizeFirstLetter() else "Arsenal".capitalizeFirstLetter()
                if (match.isArsenalHome) {
                    homeTeamBadgeImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.arsenal_badge
                        )
                    )
                    awayTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
                } else {
                    homeTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
                    awayTeamBadgeImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.arsenal_badge
                        )
                    )
                }

                setTvLogo(match.tvLogoUrl)
                // The comment banner is toggled on every bind, so a reused holder does not keep an
                // old comment.
                setInfo(match.comment)

                match.run {
                    // Ticket info needs a non-empty ticketNewsId and a future date. The end of
                    // news_videos then goes either to the parent's end or to the start of
                    // guideline_quarter. The constraints are cloned and reapplied on each bind
                    // because reused holders may carry the other arrangement.
                    val hasTicketInfo = ticketNewsId.isNotEmpty() && date.inFuture()
                    info.isVisible = hasTicketInfo
                    if (!hasTicketInfo) {
                        this@MatchFixtureViewHolder.binding.let {
                            val fixtureConstraintLayout = it.fixtureConstraintLayout
                            ConstraintSet().apply {
                                clone(fixtureConstraintLayout)
                                connect(
                                    R.id.news_videos,
                                    ConstraintSet.END,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.END
                                )
                                applyTo(fixtureConstraintLayout)
                            }
                        }
                    } else {
                        this@MatchFixtureViewHolder.binding.let {
                            val fixtureConstraintLayout = it.fixtureConstraintLayout
                            ConstraintSet().apply {
                                clone(fixtureConstraintLayout)
                                connect(
                                    R.id.news_videos,
                                    ConstraintSet.END,
                                    R.id.guideline_quarter,
                                    ConstraintSet.START
                                )
                                applyTo(fixtureConstraintLayout)
                            }
                        }
                    }
                    info.setOnClickListener {
                        ticketInfoClickListener(match)
                    }
                }

                newsVideos.label.text =
                    root.context.resources.getString(R.string.fixture_button_label_news_video)
                // The news button shows only its label.
                newsVideos.icon.isVisible = false

                root.setOnClickListener {
                    matchClickListener(match)
                }

                // Replaces the previous bind's collector. Watch-live shows only while isInPpvMode
                // emits true for a live match, in the view tree's lifecycle scope or the process
                // scope when there is none.
                ppvJob?.cancel()
                ppvJob = GlobalState.isInPpvMode
                    .onEach {
                        watchLiveButton.isVisible =
                            it && match.isLiveMatch
                    }
                    .launchIn(root.findViewTreeLifecycleOwner()?.lifecycleScope ?: ProcessLifecycleOwner.get().lifecycleScope)

                watchLiveButton.setOnClickListener {
                    watchLiveClickListener(match)
                }
            }
        }

        /**
         * A non-empty comment shows the banner with that text; an empty one hides it (GONE).
         */
        private fun setInfo(comment: String) = binding.apply {
            if (comment.isNotEmpty()) {
                clInfoFixturesContainer.visibility = View.VISIBLE
                infoTextView.text = comment
            } else {
                clInfoFixturesContainer.visibility = View.GONE
            }
        }

        /**
         * Same rule as the other holders: visible only with a non-blank URL and showTvLogo, and
         * hidden through the loadImage callback.
         */
        private fun setTvLogo(tvLogoUrl: String) = binding.apply {
            tvLogoImageView.isVisible = tvLogoUrl.isNotBlank() && showTvLogo
            tvLogoImageView.loadImage(tvLogoUrl, {
                tvLogoImageView.gone()
                false
            })
        }
    }
    // endregion


    // region ViewHolder for past results
    inner class MatchViewHolder(
        private val binding: ItemMatchBinding,
        private val showTvLogo: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Public so onViewRecycled can cancel it when the row is recycled. It is also cancelled at
         * the start of each bind.
         */
        var ppvJob: Job? = null
        /**
         * Plain layout for past results, combining the split date and time, scores, comment banner
         * and info button.
         */
        fun bind(
            match: Match,
            showScores: Boolean
        ) {
            binding.apply {
                audioAvailable.isVisible = match.gender == ArsenalTeam.MEN

                scoreDividerView.text = if (showScores) "-" else "V"
                // formattedDate is split at its first "-" into date and kick-off time. Without a
                // "-" both views receive the whole string.
                dateTextView.text = match.formattedDate.substringBefore("-")
                timeTextView?.text = root.context.getString(
                    R.string.kick_off_time,
                    match.formattedDate.substringAfter("-")
                )
                venueTextView.text = match.venue
                competitionTextView.text = match.competition

                homeTeamTextView.text =
                    if (match.isArsenalHome) "Arsenal".capitalizeFirstLetter() else match.oppositionTeamName.capitalizeFirstLetter()
                awayTeamTextView.text =
                    if (match.isArsenalHome) match.oppositionTeamName.capitalizeFirstLetter() else "Arsenal".capitalizeFirstLetter()
                if (match.isArsenalHome) {
                    homeTeamBadgeImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.arsenal_badge
                        )
                    )
                    awayTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
                } else {
                    homeTeamBadgeImageView.loadImage(match.oppositionTeamLogoUrl)
                    awayTeamBadgeImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.arsenal_badge
                        )
                    )
                }

                // Scores, TV logo and comment are set through helpers, each of which updates its
                // own views.
                setScores(match, showScores)
                setTvLogo(match.tvLogoUrl)
                setInfo(match.comment)

                // Only visibility follows the ticket rule here; the layout's constraints stay as
                // inflated.
                val hasTicketInfo = match.ticketNewsId.isNotEmpty() && match.date.inFuture()
                info?.root?.isVisible = hasTicketInfo
                info?.root?.setOnClickListener {
                    ticketInfoClickListener(match)
                }
                info?.label?.text =
                    root.context.resources.getString(R.string.ticket_info)
                info?.icon?.isVisible = false

                newsVideos?.label?.text =
                    root.context.resources.getString(R.string.fixture_button_label_news_video)
                newsVideos?.icon?.isVisible = false

                root.setOnClickListener {
                    matchClickListener(match)
                }

                // Cancel-then-collect keeps one isInPpvMode collector per holder, and
                // onViewRecycled also cancels it.
                ppvJob?.cancel()
                ppvJob = GlobalState.isInPpvMode
                    .onEach {
                        watchLiveButton.isVisible =
                            it && match.isLiveMatch
                    }
                    .launchIn(root.findViewTreeLifecycleOwner()?.lifecycleScope ?: ProcessLifecycleOwner.get().lifecycleScope)

                watchLiveButton.setOnClickListener {
                    watchLiveClickListener(match)
                }
            }
        }

        private fun setInfo(comment: String) = binding.apply {
            if (comment.isNotEmpty()) {
                clInfoFixturesContainer.visibility = View.VISIBLE
                infoTextView.text = comment
            } else {
                clInfoFixturesContainer.visibility = View.GONE
            }
        }

        private fun setTvLogo(tvLogoUrl: String) = binding.apply {
            tvLogoImageView.isVisible = tvLogoUrl.isNotBlank() && showTvLogo
            tvLogoImageView.loadImage(tvLogoUrl, {
                tvLogoImageView.gone()
                false
            })
        }

        /**
         * Same as the coloured holder's setScores but uses black as the base colour. Colours and
         * visibility change only when both scores are present; otherwise the texts are cleared and
         * the rest is left as before.
         */
        private fun setScores(
            fixture: Match,
            showScores: Boolean
        ) = binding.run {
            if (fixture.homeScore.isNotEmpty() && fixture.awayScore.isNotEmpty()) {
                homeScoreTextView.setScoreTextColor(
                    true,
                    fixture.isArsenalHome,
                    R.color.black
                )
                awayScoreTextView.setScoreTextColor(
                    false,
                    fixture.isArsenalHome,
                    R.color.black
                )

                // showScores, which is the match's kickoff flag, decides whether the present
                // scores are shown at all.
                homeScoreTextView.visibility = if (showScores) View.VISIBLE else View.GONE
                awayScoreTextView.visibility = if (showScores) View.VISIBLE else View.GONE

                homeScoreTextView.text = fixture.homeScore
                awayScoreTextView.text = fixture.awayScore

            } else {
                homeScoreTextView.text = ""
                awayScoreTextView.text = ""
            }
        }
    }
    // endregion

    class GoogleAdViewHolder(val binding: GoogleAdFixtureBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind sends a fresh ad request to fixtureAd and then replaces its listener. The
         * listener shows the row's root when an ad loads and hides it (gone) when loading fails,
         * so the row takes no space after a failed request.
         */
        fun bind() {
            binding.fixtureAd.run {
                loadAd(AdRequest.Builder().build())
                adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        Timber.tag("~!").d("onAdLoaded:")
                        super.onAdLoaded()
                        binding.root.visible()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Timber.tag("~!").d("onAdFailedToLoad: $loadAdError")
                        binding.root.gone()
                    }

                    // Only defers to the base listener.
                    override fun onAdOpened() {
                        super.onAdOpened()
                    }
                }
            }
        }
    }
}
