/*
 * Builds a collapsible match header that sits directly in an AppBarLayout and rearranges itself as
 * that bar scrolls. Public setters fill in teams, badges, score, goal lists, date, location,
 * competition, TV logo and live controls. On each new offset, onOffsetChanged turns the scroll
 * into a collapse fraction and a threshold at which the visible bottom edge reaches the goal
 * lists. Below the threshold, expandHeader holds the content in place and fades the goal lists and
 * live buttons. Above it, collapseHeader moves and rescales the badges and score into the compact
 * strip and fades the remaining text. expandHeader records the badge and score translations that
 * collapseHeader later starts from.
 */
package com.cylano.official.match_center

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cylano.official.R
import com.cylano.official.data.model.Goal
import com.cylano.official.databinding.LayoutMatchCenterHeaderBinding
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.inflateChild
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.map
import com.cylano.official.util.extensions.setColoredText
import com.cylano.official.util.extensions.setDrawable
import com.cylano.official.util.extensions.setHorizontalBias
import com.cylano.official.util.extensions.setLayoutParamsWidth
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlin.math.min

private const val COLLAPSIBLE_VIEWS_ALPHA_FACTOR = 3f

private const val STATIC_VIEWS_ALPHA_FACTOR = 1.5f

private const val SCORE_SEPARATOR = " - "

class MatchCenterHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    /**
     * Inflated with this view as parent during construction, before the init block, so the layout
     * listener there can read every child.
     */
    var binding = LayoutMatchCenterHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Last vertical offset handled. Because it starts at 0, a first callback at offset 0 is
     * skipped as a repeat.
     */
    private var lastPosition: Int = 0

    /**
     * Badge and score translations captured by expandHeader on each expanded-state update and
     * passed by collapseHeader into its mapping. Both stay 0 until an expanded update has run.
     */
    private var badgesTranslationYLowerBound: Float = 0f
    private var scoreTranslationYLowerBound: Float = 0f

    private val scaleLowerBound = resources.getFloat(R.dimen.match_center_header_scale_lower_bound)
    private val scaleUpperBound = resources.getFloat(R.dimen.match_center_header_scale_upper_bound)
    private val horizontalBiasLowerBound = resources.getFloat(R.dimen.match_center_header_horizontal_bias_lower_bound)
    private val horizontalBiasUpperBound = resources.getFloat(R.dimen.match_center_header_horizontal_bias_upper_bound)
    private val textSizeLowerBound = resources.getFloat(R.dimen.match_center_header_score_text_size_lower_bound)
    private val textSizeUpperBound = resources.getFloat(R.dimen.match_center_header_score_text_size_upper_bound)

    init {
        // Uses an object expression rather than a lambda because
        // removeOnGlobalLayoutListener(this) must refer to the listener itself. Once pinned, the
        // four views keep fixed pixel widths, so later name or goal-row changes do not resize
        // them.
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val pinned = with(binding) {
                        // Once laid out, pin the measured widths of the team names and goal lists
                        if (homeTeamTextView.width > 0 &&
                            awayTeamTextView.width > 0 &&
                            homeGoalsViewGroup.width > 0 &&
                            awayGoalsViewGroup.width > 0
                        ) {
                            homeTeamTextView.setLayoutParamsWidth(homeTeamTextView.width)
                            awayTeamTextView.setLayoutParamsWidth(awayTeamTextView.width)
                            homeGoalsViewGroup.setLayoutParamsWidth(homeGoalsViewGroup.width)
                            awayGoalsViewGroup.setLayoutParamsWidth(awayGoalsViewGroup.width)
                            true
                        } else false
                    }

                    // The listener stays until a global layout finds every width non-zero and the
                    // widths are pinned.
                    if (pinned) viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            },
        )
    }

    /**
     * Requires the direct parent to be an AppBarLayout: any other parent throws ClassCastException
     * here. onDetachedFromWindow uses a safe cast and simply skips removal.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as AppBarLayout).addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (lastPosition.equals(verticalOffset)) return
        lastPosition = verticalOffset

        // verticalOffset is 0 when fully expanded and grows negative as the bar scrolls, so offset
        // is the collapse fraction. Height 600, minimumHeight 200 and offset -200 give 0.5.
        val offset = abs(verticalOffset / (height.toFloat() - minimumHeight))
        // The fraction at which the visible bottom edge meets the goal lists' top. With the goals
        // top at 440, (440 - 200) / 400 = 0.6 and the threshold is 0.4, reached after 160 px of
        // scroll when 440 px remain visible.
        val threshold = 1f - (binding.homeGoalsViewGroup.top - minimumHeight) / (height.toFloat() - minimumHeight)

        with(binding) {
            // These views are held in place on screen in both states. expandHeader also freezes
            // the badges, score and team names, but only while expanded.
            freezeViews(
                verticalOffset,
                closeButton,
                dateTextView,
                dateDividerTextView,
                locationTextView,
                tvLogoImageView,
                competitionTextView,
                liveTextView,
                liveVideoButton,
                liveAudioButton,
                homeGoalsViewGroup,
                awayGoalsViewGroup
            )

            // Once the offset passes the goal lists the header collapses into its compact form;
            // before that only the live buttons and goal lists fade out
            if (offset >= threshold) {
                collapseHeader(this, offset, threshold)
            } else {
                expandHeader(this, verticalOffset, offset)
            }
        }
    }

    /**
     * Each click calls the lambda with no arguments. A later call replaces the earlier listener,
     * since setOnClickListener keeps only one.
     */
    fun setCloseButtonClickListener(listener: () -> Unit) {
        binding.closeButton.setOnClickListener { listener() }
    }

    fun setAudioButtonClickListener(listener: () -> Unit) {
        binding.liveAudioButton.setOnClickListener { listener() }
    }

    fun setVideoButtonClickListener(listener: () -> Unit) {
        binding.liveVideoButton.setOnClickListener { listener() }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views give up their layout space.
     */
    fun setLive(visible: Boolean) {
        binding.liveTextView.visibility = if (visible) VISIBLE else GONE
    }

    fun setAudioButtonVisible(visible: Boolean) {
        binding.liveAudioButton.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * When playing, the button shows ic_audio_on, the stop label and the colorPrimary tint on its
     * end drawable. Otherwise it shows ic_audio_off, the play label and white_50.
     */
    fun setAudioIcon(isPlaying: Boolean) {
        val audioButtonIconDrawable =
            if (isPlaying) R.drawable.ic_audio_on
            else R.drawable.ic_audio_off

        val audioButtonText =
            if (isPlaying) R.string.live_button_stop_audio
            else R.string.live_button_play_audio

        val audioButtonTintColor =
            if (isPlaying) R.color.colorPrimary
            else R.color.white_50

        with(binding.liveAudioButton) {
            setDrawable(
                end = ContextCompat.getDrawable(context, audioButtonIconDrawable),
                tint = audioButtonTintColor
            )
            text = context.getString(audioButtonText)
        }
    }

    fun setVideoButtonVisible(visible: Boolean) {
        binding.liveVideoButton?.visibility = if (visible) VISIBLE else GONE
    }

    fun setDate(date: String) {
        binding.dateTextView?.text = date
    }

    fun setLocation(location: String) {
        binding.locationTextView?.text = location
    }

    fun setCompetition(competition: String) {
        binding.competitionTextView?.text = competition
    }

    /**
     * Clears previous rows, then adds one row per goal in list order; an empty list leaves the
     * group empty. Home strings receive the player name then the minutes, so those string
     * resources must take their arguments in that order.
     */
    fun setHomeGoals(goals: List<Goal>) {
        binding.homeGoalsViewGroup?.removeAllViews()

        goals.forEach {
            setGoal(
                goal = it,
                goalsViewGroup = binding.homeGoalsViewGroup,
                goalLayoutRes = R.layout.view_match_center_header_home_scorer,
                goalScorerStringRes =
                if (it.ownGoal) R.string.match_center_header_home_own_goal
                else R.string.match_center_header_home_goal,
                goalScorerArgsSelector = { goal -> arrayOf(goal.playerName, goal.minutes) },
            )
        }
    }

    /**
     * Mirror of setHomeGoals for the away group, with the minutes passed before the player name.
     */
    fun setAwayGoals(goals: List<Goal>) {
        binding.awayGoalsViewGroup?.removeAllViews()

        goals.forEach {
            setGoal(
                goal = it,
                goalsViewGroup = binding.awayGoalsViewGroup,
                goalLayoutRes = R.layout.view_match_center_header_away_scorer,
                goalScorerStringRes =
                if (it.ownGoal) R.string.match_center_header_away_own_goal
                else R.string.match_center_header_away_goal,
                goalScorerArgsSelector = { goal -> arrayOf(goal.minutes, goal.playerName) },
            )
        }
    }

    /**
     * A drawable resource takes priority over the URL. With both null, only the name changes and
     * the badge keeps its previous image.
     */
    fun setHomeTeam(name: String, @DrawableRes imageResourceId: Int? = null, imageUrl: String? = null) =
        setTeam(
            teamNameTextView = binding.homeTeamTextView,
            teamBadgeImageView = binding.homeBadgeImageView,
            teamName = name,
            teamBadgeRes = imageResourceId,
            teamBadgeUrl = imageUrl,
        )

    fun setAwayTeam(name: String, @DrawableRes imageResourceId: Int? = null, imageUrl: String? = null) =
        setTeam(
            teamNameTextView = binding.awayTeamTextView,
            teamBadgeImageView = binding.awayBadgeImageView,
            teamName = name,
            teamBadgeRes = imageResourceId,
            teamBadgeUrl = imageUrl,
        )

    fun setScore(homeScore: String, awayScore: String, arsenalHome: Boolean) {
        // Both scores empty shows "V" instead of a score. If only one is empty, the coloured path
        // still runs and that side is blank.
        if (homeScore.isEmpty() && awayScore.isEmpty()) {
            binding.scoreTextView?.text = "V"
        } else {
            val score = SpannableStringBuilder()
            // Here the separator is coloured white explicitly. Example: "0" and "3" with
            // arsenalHome false give 0 in white and 3 in primaryRed.
            score.setColoredText(
                homeScore,
                0,
                resources.getColor(if (arsenalHome) R.color.primaryRed else android.R.color.white, null),
            )
            score.setColoredText(" - ", score.length, resources.getColor(android.R.color.white, null))
            score.setColoredText(
                awayScore,
                score.length,
                resources.getColor(if (arsenalHome) android.R.color.white else R.color.primaryRed, null),
            )

            binding.scoreTextView?.text = score
        }
    }

    fun setTvLogo(tvLogoUrl: String) {
        // Hidden up front for a blank URL. loadImage is still called, and a failed load also hides
        // the view, with the callback returning false.
        binding.tvLogoImageView.isVisible = tvLogoUrl.isNotBlank()

        with(binding.tvLogoImageView) {
            loadImage(
                url = tvLogoUrl,
                onLoadFailed = {
                    binding.tvLogoImageView.gone()
                    return@loadImage false
                },
            )
        }
    }

    /**
     * Inflates without attaching so that addView below adds the row exactly once. The layout must
     * contain goalScorerTextView, and the selector's array is spread into getString as format
     * arguments.
     */
    private fun setGoal(
        goal: Goal,
        goalsViewGroup: ViewGroup,
        @LayoutRes goalLayoutRes: Int,
        @StringRes goalScorerStringRes: Int,
        goalScorerArgsSelector: (goal: Goal) -> Array<Any>,
    ) {
        val view = goalsViewGroup.inflateChild(goalLayoutRes, attachToRoot = false)
        val goalScorerTextView = view.findViewById<TextView>(R.id.goalScorerTextView)
        goalScorerTextView.text = resources.getString(goalScorerStringRes, *goalScorerArgsSelector.invoke(goal))
        goalsViewGroup.addView(view)
    }

    private fun setTeam(
        teamNameTextView: TextView,
        teamBadgeImageView: ImageView,
        teamName: String,
        @DrawableRes teamBadgeRes: Int?,
        teamBadgeUrl: String?
    ) {
        teamNameTextView.text = teamName
        if (teamBadgeRes != null)
            teamBadgeImageView.setImageResource(teamBadgeRes)
        else
            teamBadgeUrl?.let {
                teamBadgeImageView.loadImage(url = it)
            }
    }

    private fun getScoreColor(isArsenalHome: Boolean, isHomeGoals: Boolean) = if (isArsenalHome && isHomeGoals || !isArsenalHome && !isHomeGoals)
        resources.getColor(android.R.color.white, null)
    else
        resources.getColor(android.R.color.white, null)

    private fun expandHeader(binding: LayoutMatchCenterHeaderBinding, verticalOffset: Int, offset: Float) {
        with(binding) {
            freezeViews(
                verticalOffset,
                homeBadgeImageView,
                awayBadgeImageView,
                scoreTextView,
                homeTeamTextView,
                awayTeamTextView
            )

            // Factor 1.5 gives alpha 1 - 1.5 × offset, for example 0.7 at offset 0.2. These views
            // reach zero at offset 2/3, but only if the threshold lies above that.
            fadeViews(
                offset,
                1.5f,
                liveVideoButton,
                liveAudioButton,
                homeGoalsViewGroup,
                awayGoalsViewGroup
            )

            // The frozen translations, equal to -verticalOffset, become the collapse start values.
            // The reset that follows undoes any collapse values whenever the offset drops back
            // below the threshold.
            badgesTranslationYLowerBound = homeBadgeImageView.translationY
            scoreTranslationYLowerBound = scoreTextView.translationY

            resetCollapsibleViews(this)
        }
    }

    /**
     * Restores full opacity (fadeViews with offset 0), the expanded badge bias and scale, and the
     * upper text size, which the textSize setter reads as sp.
     */
    private fun resetCollapsibleViews(binding: LayoutMatchCenterHeaderBinding) {
        fadeViews(
            0f,
            1f,
            binding.homeTeamTextView,
            binding.awayTeamTextView,
            binding.dateTextView,
            binding.dateDividerTextView,
            binding.locationTextView,
            binding.tvLogoImageView,
            binding.competitionTextView,
            binding.matchCenterDivider,
            binding.liveTextView
        )
        resetTeamBadge(binding.homeBadgeImageView, true)
        resetTeamBadge(binding.awayBadgeImageView, false)

        binding.scoreTextView.textSize = textSizeUpperBound
    }

    private fun collapseHeader(binding: LayoutMatchCenterHeaderBinding, offset: Float, threshold: Float) {
        // weightedOffset comes from the map extension called with threshold, 1, 0 and 1, and it
        // drives every collapse step below.
        val weightedOffset = offset.map(threshold, 1f, 0f, 1f)

        animateTeamBadge(binding.homeBadgeImageView, weightedOffset, true)
        animateTeamBadge(binding.awayBadgeImageView, weightedOffset, false)
        animateScore(binding, weightedOffset)

        // With factor 3, these views reach alpha 0 once weightedOffset is 1/3; for example, alpha
        // is 0.4 at weightedOffset 0.2.
        fadeViews(
            weightedOffset,
            3f,
            binding.homeTeamTextView,
            binding.awayTeamTextView,
            binding.dateTextView,
            binding.dateDividerTextView,
            binding.locationTextView,
            binding.tvLogoImageView,
            binding.competitionTextView,
            binding.matchCenterDivider,
            binding.liveTextView
        )

        // Offset 1 with factor 1 gives alpha 0, so the live buttons and goal lists stay fully
        // transparent while collapsed.
        fadeViews(
            1f,
            1f,
            binding.liveVideoButton,
            binding.liveAudioButton,
            binding.homeGoalsViewGroup,
            binding.awayGoalsViewGroup,
        )
    }

    /**
     * Counters the scroll: an offset of -160 sets translationY to 160, so the views stay put on
     * screen while the header moves up.
     */
    private fun freezeViews(verticalOffset: Int, vararg views: View) {
        views.forEach {
            it.translationY = -verticalOffset.toFloat()
        }
    }

    private fun fadeViews(offset: Float, factor: Float, vararg views: View) {
        val alpha = 1 - (offset * factor)
        views.forEach { it.alpha = alpha }
    }

    private fun animateTeamBadge(badgeImageView: ImageView, offset: Float, toLeft: Boolean) {
        // The right badge mirrors the left one's horizontal bias about the centre by taking 1
        // minus the same mapped value.
        val horizontalBias = if (toLeft)
            offset.map(upperBound = horizontalBiasLowerBound, lowerBound = horizontalBiasUpperBound)
        else
            1 - offset.map(upperBound = horizontalBiasLowerBound, lowerBound = horizontalBiasUpperBound)

        val scale = (1 - offset).map(upperBound = scaleLowerBound, lowerBound = scaleUpperBound)
        val height = badgeImageView.height * scale

        // Translation that centres the scaled badge within the collapsed header height
        val badgeY = badgeImageView.top + ((badgeImageView.height - height) / 2)
        // Example: header 600, minimumHeight 200, badge 100 tall at top 100, scale 0.5. The scaled
        // height is 50, badgeY is 125, and badgeOffset is 600 - 50 - 125 - 75 = 350. The badge
        // then spans 475–525, centred at 500 within the bottom 200 px that remain when collapsed.
        val badgeOffset = this.height - height - badgeY - (((minimumHeight - height) / 2))
        // min keeps the value passed as upperBound from exceeding badgeOffset.
        badgeImageView.translationY = offset.map(upperBound = min(badgesTranslationYLowerBound, badgeOffset), lowerBound = badgeOffset)

        badgeImageView.setHorizontalBias(horizontalBias)

        badgeImageView.scaleX = scale
        badgeImageView.scaleY = scale
    }

    private fun resetTeamBadge(badgeImageViews: ImageView, toLeft: Boolean) {
        badgeImageViews.setHorizontalBias(if (toLeft) horizontalBiasLowerBound else 1 - horizontalBiasLowerBound)
        badgeImageViews.scaleX = scaleUpperBound
        badgeImageViews.scaleY = scaleUpperBound
    }

    private fun animateScore(binding: LayoutMatchCenterHeaderBinding, offset: Float) {
        val availableHeight = (height - binding.scoreTextView.height).toFloat()
        // Example: header 600, score 60 tall at top 300, minimumHeight 200 gives 540 - 300 - 70 =
        // 170. The score then spans 470–530, centred in the collapsed strip.
        val offsetY = availableHeight - binding.scoreTextView.top - ((minimumHeight.toFloat() - binding.scoreTextView.height) / 2)
        binding.scoreTextView.translationY = offset.map(upperBound = min(scoreTranslationYLowerBound, offsetY), lowerBound = offsetY)

        binding.scoreTextView.textSize = (1 - offset).map(upperBound = textSizeLowerBound, lowerBound = textSizeUpperBound)
    }
}
