/*
 * Renders a home-screen live module in one of two modes picked by the module's homeState: a
 * takeover with image, event type, title and media buttons, or a live match with a fixture layout
 * of teams, badges and scores that open the match centre. onCreateView must run before onAttached,
 * because binding is only assigned there. In match mode a coroutine polls the view model every 30
 * seconds and writes scores only when they change, remembering the last values in homeGoals and
 * awayGoals. In both modes a combined audio-state flow switches the audio button's icon, label and
 * tint depending on whether the playing item belongs to this module.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.cylano.official.R
import com.cylano.official.audio.AudioState
import com.cylano.official.data.model.AudioPlayerState
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchLocation
import com.cylano.official.databinding.LayoutHomeModuleLiveBinding
import com.cylano.official.home.LiveMatchModule
import com.cylano.official.home.LiveMatchViewModel
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.home.model.LiveAudioClick
import com.cylano.official.home.model.LiveVideoClick
import com.cylano.official.home.model.MatchCenterClick
import com.cylano.official.home.model.StateLiveMatch
import com.cylano.official.home.model.StateLiveTakeover
import com.cylano.official.util.extensions.getFlow
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.setDrawable
import com.cylano.official.util.extensions.setScoreTextColor
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.Video

import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LiveMatchWidget(
    private val interaction: (HomeModuleInteraction) -> Unit,
    private val module: LiveMatchModule,
    private val liveMatchViewModel: LiveMatchViewModel,
    private val lifecycleOwner: LifecycleOwner
) : Widget() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: LayoutHomeModuleLiveBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = LayoutHomeModuleLiveBinding.inflate(inflater, parent, true)
        // Also stores the root in the base widget's view property.
        return binding.root.also { view = it }
    }

    /**
     * Last scores written by the poller; they start empty so the first non-null differing response
     * from the view model always reaches the score views.
     */
    private var homeGoals: String? = ""
    private var awayGoals: String? = ""

    override fun onAttached() {
        super.onAttached()
        // Used as the own team's label in the match title and the fixture rows.
        val teamName = binding.root.context.getString(R.string.arsenal)

        binding.moduleLiveButtonAudio.setOnClickListener {
            interaction(LiveAudioClick)
        }
        // Any other state returns here, so the audio-state subscription below is set up only for
        // takeover and live match modes.
        when (module.homeState) {
            is StateLiveTakeover -> {

                val imageUrl = module.homeState.imageUrl
                // An empty URL falls back to the bundled drawable for this mode.
                if (imageUrl.isNotEmpty()) {
                    binding.moduleLiveImage.loadImage(imageUrl)
                } else {
                    binding.moduleLiveImage.setImageResource(R.drawable.live_takeover)
                }

                val audioTitle = module.homeState.audioTitle
                binding.moduleLiveTextLiveLabel.visible()
                binding.moduleLiveTextType.visible()
                binding.moduleLiveTextTitle.visible()
                binding.moduleLiveDividerB.visible()

                binding.moduleLiveTextTitle.text = audioTitle
                binding.moduleLiveTextType.text = module.homeState.eventType

                // The audio title also becomes the title of the Video sent on a video click.
                setupLiveTakeoverLinksIfAvailable(module.homeState, audioTitle)

            }
            is StateLiveMatch -> {
                val imageUrl = module.homeState.imageUrl
                if (imageUrl.isNotEmpty()) {
                    binding.moduleLiveImage.loadImage(imageUrl)
                } else {
                    binding.moduleLiveImage.setImageResource(R.drawable.live_match)
                }


                // For example, with an opposition of "Rivals" this is the team name, then " vs
                // Rivals"; it is passed to the Video built on a video click.
                val title = "$teamName vs ${module.homeState.currentMatch.oppositionTeamName}"

                setupLiveMatchLinksIfAvailable(module.homeState, title)

                // Hides the takeover-only labels, which this mode does not use.
                binding.moduleLiveTextLiveLabel.gone()
                binding.moduleLiveTextType.gone()
                binding.moduleLiveTextTitle.gone()
                binding.moduleLiveDividerB.gone()

                // Display Match Centre button
                binding.moduleLiveButtonMatchCenter.visible()
                binding.moduleLiveButtonMatchCenter.setOnClickListener {
                    interaction(MatchCenterClick(module.homeState.currentMatch))
                }

                // A neutral venue counts as home here, so the own team goes in the home slot.
                val isArsenalHome = module.homeState.currentMatch.location == MatchLocation.HOME ||
                        module.homeState.currentMatch.location == MatchLocation.NEUTRAL

                binding.moduleLiveFixtureLayout.root.visible()

                val fixture = module.homeState.currentMatch
                val kickOffTime = fixture.date
                // Kick-off is moved to the device's zone so it can be compared with
                // ZonedDateTime.now().
                val kickOffZonedTime = ZonedDateTime.ofInstant(
                    kickOffTime.toInstant(),
                    ZoneId.systemDefault()
                )
                val currentTime = ZonedDateTime.now()

                // Scores are shown once kick-off has passed or is less than two hours away
                val matchLive = if (!kickOffZonedTime.isBefore(currentTime)) {
                    // Kick-off is now or later here, so the gap is zero or positive.
                    val diff = Duration.between(currentTime, kickOffZonedTime)
                    // toHours truncates, so 1h59m ahead gives 1 and counts as live, while exactly
                    // 2h00m gives 2 and does not; a kick-off equal to now gives 0 and counts as
                    // live.
                    diff.toHours() in 0..1
                } else {
                    true
                }

                binding.moduleLiveFixtureLayout.apply {
                    moduleLiveTextTeamHome.text = if (isArsenalHome) teamName else fixture.oppositionTeamName
                    moduleLiveTextTeamAway.text = if (isArsenalHome) fixture.oppositionTeamName else teamName
                    // Colour is chosen from the fixture's own isArsenalHome flag with white passed
                    // in, not from the local isArsenalHome above.
                    moduleLiveHomeScore.setScoreTextColor(true, fixture.isArsenalHome, R.color.white)
                    moduleLiveHomeScore.visibility = if (matchLive) View.VISIBLE else View.GONE
                    moduleLiveAwayScore.visibility = if (matchLive) View.VISIBLE else View.GONE
                    // A dash separates live scores; "V" stands between the names before scores are
                    // shown.
                    moduleLiveDividerVs.text = if (matchLive) "-" else "V"
                    moduleLiveDividerVs.setTextColor(
                        if (matchLive) binding.root.getColour(R.color.white)
                        else binding.root.getColour(android.R.color.white)
                    )

                    moduleLiveAwayScore.setScoreTextColor(false, fixture.isArsenalHome, R.color.white)

                    // Both scores and the separator open the match centre for the same fixture as
                    // the button above.
                    moduleLiveHomeScore.setOnClickListener {
                        interaction(MatchCenterClick(module.homeState.currentMatch))
                    }
                    moduleLiveAwayScore.setOnClickListener {
                        interaction(MatchCenterClick(module.homeState.currentMatch))
                    }
                    moduleLiveDividerVs.setOnClickListener {
                        interaction(MatchCenterClick(module.homeState.currentMatch))
                    }

                    if (isArsenalHome) {
                        moduleLiveImageBadgeHome.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.arsenal_badge
                            )
                        )
                        moduleLiveImageBadgeAway.loadImage(fixture.oppositionTeamLogoUrl)
                    } else {
                        moduleLiveImageBadgeHome.loadImage(fixture.oppositionTeamLogoUrl)
                        moduleLiveImageBadgeAway.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.arsenal_badge
                            )
                        )
                    }
                }
                // Runs after the layout is filled, so the score views it writes to are already
                // configured; each onAttached call in this mode starts another loop.
                startPollingForData(fixture)
            }
            else -> return
        }

        // The callback receives each combined audio item and player state and redraws the audio
        // button from it.
        lifecycleOwner.getFlow(AudioState.combinedAudioState) { itemAndState ->
            val fixtureId = (module.homeState as? StateLiveMatch)?.currentMatch?.id
            val votId = (module.homeState as? StateLiveTakeover)?.videoId

            val itemId = itemAndState?.audio?.id
            // Only one of fixtureId and votId is non-null, depending on the mode, so the button
            // shows playing only when the active audio matches this module's item and the player
            // is in the Playing state.
            val isPlaying =
                itemAndState?.state is AudioPlayerState.Playing && (itemId == fixtureId || itemId == votId)

            // Get icon and label
            val icon = if (isPlaying) R.drawable.ic_audio_on else R.drawable.ic_audio_off

            val label = if (isPlaying) {
                R.string.live_button_stop_audio
            } else {
                R.string.live_button_play_audio
            }

            val textColor = if (isPlaying) {
                R.color.colorPrimary
            } else {
                R.color.white_50
            }

            // Update button with the correct icon and label
            binding.moduleLiveButtonAudio.setDrawable(
                end = ContextCompat.getDrawable(binding.root.context, icon),
                tint = textColor
            )
            binding.moduleLiveButtonAudio.text = binding.root.context.getString(label)
        }
    }

    /**
     * Runs in the lifecycle owner's scope, so the loop stops when that scope is cancelled;
     * isActive is checked before each fetch.
     */
    private fun startPollingForData(fixture: Match) {
        lifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // A blank id skips the fetch but the loop still waits and tries again.
                val fixtureId = fixture.id.takeIf { it.isNotBlank() }
                fixtureId?.let {
                    // A null result leaves the shown scores and the stored values as they were.
                    val liveData = liveMatchViewModel.getMatchData(it)
                    // Comparing with the stored values means views are rewritten only when either
                    // score changes, for example from "1"-"0" to "1"-"1".
                    if (
                        liveData != null &&
                        (homeGoals != liveData.homeScore ||
                                awayGoals != liveData.awayScore)
                    ) {
                        homeGoals = liveData.homeScore
                        awayGoals = liveData.awayScore

                        binding.moduleLiveFixtureLayout.apply {
                            moduleLiveHomeScore.text = homeGoals
                            // Uses the two-argument overload, unlike the initial setup that passes
                            // white.
                            moduleLiveHomeScore.setScoreTextColor(true, fixture.isArsenalHome)
                            moduleLiveAwayScore.setScoreTextColor(false, fixture.isArsenalHome)
                            moduleLiveAwayScore.text = awayGoals
                        }
                    }
                }
                // Waits 30 seconds between polls, including after a blank id or a null result.
                delay(30_000)
            }
        }
    }

    /**
     * Shows the audio button only when an audio URL exists; its click handler was already set in
     * onAttached. The video button is shown and wired only when a video id exists.
     */
    private fun setupLiveMatchLinksIfAvailable(
        homeState: StateLiveMatch,
        title: String
    ) {
        if (homeState.audioUrl.isNotEmpty()) {
            binding.moduleLiveButtonAudio.visible()
        }

        if (homeState.videoId.isNotEmpty()) {
            binding.moduleLiveButtonVideo.visible()

            binding.moduleLiveButtonVideo.setOnClickListener {
                // The Video is marked live and carries the current match so the handler can tie
                // the stream to the fixture.
                interaction(
                    LiveVideoClick(
                        Video(
                            id = homeState.videoId,
                            title = title,
                            type = homeState.eventType,
                            live = true,
                            embedCode = homeState.embedCode
                        ),
                        liveFixture = homeState.currentMatch
                    )
                )
            }
        }
    }

    /**
     * Same rules as the live match version, except the click sends no fixture.
     */
    private fun setupLiveTakeoverLinksIfAvailable(
        homeState: StateLiveTakeover,
        title: String
    ) {
        if (homeState.audioUrl.isNotEmpty()) {
            binding.moduleLiveButtonAudio.visible()
        }

        if (homeState.videoId.isNotEmpty()) {
            binding.moduleLiveButtonVideo.visible()

            binding.moduleLiveButtonVideo.setOnClickListener {
                // liveFixture is null because a takeover has no match attached.
                interaction(
                    LiveVideoClick(
                        Video(
                            id = homeState.videoId,
                            title = title,
                            type = homeState.eventType,
                            live = true,
                            embedCode = homeState.embedCode
                        ),
                        liveFixture = null
                    )
                )
            }
        }
    }
}
