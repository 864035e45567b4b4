/*
 * Shows a match's possession and shot statistics in Compose inside a view-based fragment. The
 * fragment reads the Match from its arguments and asks the activity-scoped MatchCenterViewModel
 * for that match's stats. It then hosts MatchStatsUi in the layout's ComposeView. MatchStatsUi
 * reads the view model's stats stream as state and shows one of two things: a placeholder while no
 * stats exist, or a possession ring above two home-versus-away bars for total shots and shots on
 * target. The shared text styles and getColorRes supply the fonts and theme-dependent colors used
 * by these composables.
 */
package com.cylano.official.match_center.pages.stats

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.cylano.official.R
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.FragmentMatchesStatsBinding
import com.cylano.official.match_center.MatchCenterViewModel
import com.cylano.official.util.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylano.official.data.model.MatchStatistics
import com.cylano.official.main.theme.primaryBlue

@AndroidEntryPoint
class MatchStatsFragment : Hilt_MatchStatsFragment(R.layout.fragment_matches_stats) {

    /**
     * Screen identity reported for tracking; the class value is the runtime simple class name.
     */
    override val screenClassForTracking: String = this.javaClass.simpleName
    override val screenNameForTracking: String = "Match Centre - Stats"

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fixture: Match
    private val binding by viewBinding(FragmentMatchesStatsBinding::bind)
    /**
     * Scoped to the host activity, so fragments of that activity using activityViewModels share
     * this instance and its stats stream.
     */
    private val viewModel by activityViewModels<MatchCenterViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The getParcelable overload that takes a class exists from API 33 (TIRAMISU); older
        // versions use the untyped call. With no arguments or no stored match, a default Match()
        // is used, and its id is what gets requested below.
        fixture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("MATCH_KEY", Match::class.java)
        } else {
            arguments?.getParcelable("MATCH_KEY")
        } ?: Match()

        // Requests stats for this id. MatchStatsUi reads the result through the no-argument
        // getMatchStats(), so the request and the display meet in the shared view model.
        viewModel.getMatchStats(fixture.id)

        // Content is set on each view creation, so a recreated view gets a fresh composition bound
        // to the same activity-scoped view model.
        binding.composeView.setContent {
            MatchStatsUi(viewModel)
        }
    }

    companion object {

        /**
         * Stores the match under "MATCH_KEY", the same key onViewCreated reads; with any other key
         * the fragment would fall back to a default Match().
         */
        fun newInstance(match: Match): MatchStatsFragment {
            val fragment = MatchStatsFragment()
            val args = Bundle().apply {
                putParcelable("MATCH_KEY", match)
            }
            fragment.arguments = args
            return fragment
        }
    }
}

// Styles
val textStyleBig = TextStyle(
    color = primaryBlue,
    fontSize = 32.sp,
    fontFamily = FontFamily(Font(R.font.northbank_n5_bold)),
    textAlign = TextAlign.Center,
)
/**
 * Subtitle style: same font, color and alignment as textStyleBig, at 16sp instead of 32sp.
 */
val textStyleSub = TextStyle(
    color = primaryBlue,
    fontSize = 16.sp,
    fontFamily = FontFamily(Font(R.font.northbank_n5_bold)),
    textAlign = TextAlign.Center,
)
/**
 * Section-title style in a different font at 18sp; callers pass their own color to switch it for
 * dark theme.
 */
val textStyleSmall = TextStyle(
    color = primaryBlue,
    fontSize = 18.sp,
    fontFamily = FontFamily(Font(R.font.chapman_text_bold)),
    textAlign = TextAlign.Center
)

// Displays the match statistics, or a placeholder when none are available
@Composable
fun MatchStatsUi(model: MatchCenterViewModel?) {

    // With a null model, as in Preview, this is null and the placeholder shows. Otherwise the
    // stream is collected as lifecycle-aware state, so each new value recomposes this function and
    // can switch between the two branches.
    val matchStats = model?.getMatchStats()?.collectAsStateWithLifecycle()?.value
    if (matchStats == null) {
        // Box stacks its children, so the title column is drawn over the full-width image, pushed
        // 100dp down by the first text's top padding.
        Box(
            modifier = Modifier
                .background(color = getColorRes(R.color.greyBackground))
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Background Image
            Image(
                painter = painterResource(id = R.drawable.error_placeholder_image),
                contentDescription = "Background Image",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.no_statistics_available_title),
                    modifier = Modifier.padding(top = 100.dp),
                    style = textStyleBig,
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.no_statistics_available_subtitle),
                    modifier = Modifier.padding(2.dp),
                    style = textStyleSub
                )
            }
        }
    }else{
        Box(
            modifier = Modifier
                .background(color = getColorRes(R.color.white)),
            contentAlignment = Alignment.TopStart
        ) {
            // The outer Box stays white while this column turns primaryBlue in dark theme. Padding
            // comes before background in the chain, so the color fills only the area inside the
            // 16dp inset.
            val backgroundColor = if (isSystemInDarkTheme()) getColorRes(R.color.primaryBlue) else getColorRes(R.color.white)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .background(color = backgroundColor),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Divider
                Divider(
                    modifier = Modifier.height(5.dp),
                    color = getColorRes(R.color.primaryRed)
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The color passed to Text overrides the primaryBlue in textStyleSmall, keeping
                // the title readable on the dark-theme background.
                val possessionColor = if (isSystemInDarkTheme()) getColorRes(R.color.white) else primaryBlue
                Text(
                    text = "POSSESSION",
                    color = possessionColor,
                    style = textStyleSmall
                )
                Spacer(modifier = Modifier.height(32.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Once matchStats exists, both stats and teams must be non-null; a null here
                    // throws a NullPointerException during composition.
                    StatCircularProgressBar(matchStats.stats!!, matchStats.teams!!)
                    Spacer(modifier = Modifier.width(16.dp))
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Total shot attempts come first, then shots on target; the isOnGoal flag picks
                // which ScoringAttempts StatBar reads.
                StatBar(matchStats.stats!!, isOnGoal = false, matchStats.teams!!)
                Spacer(modifier = Modifier.height(8.dp))
                StatBar(matchStats.stats!!, isOnGoal = true, matchStats.teams!!)
                Spacer(modifier = Modifier.height(50.dp))
            }

        }
    }
}

// Function to create a circular progress bar for statistics
@Composable
fun StatCircularProgressBar(stats: MatchStatistics.Stats, teams: MatchStatistics.Teams) {
    // Home percentage, ring and away percentage are spread evenly across the width. The ring's
    // filled arc is the away share and its track is the home side.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Display home team's possession percentage
        Text(
            text = "${stats.possessionPercentage?.homeTeam}%",
            modifier = Modifier.align(Alignment.CenterVertically),
            maxLines = 1,
            style = textStyleBig
        )

        // The percentage arrives as a string: "40.5" gives 0.405, while a missing value or text
        // that does not parse gives 0, an empty ring.
        val awayTeamPercentage = stats.possessionPercentage?.awayTeam ?: "0.0"
        // Colors below key off the home team's short name. When it equals the literal, the home
        // track is red and the away arc white or primaryBlue; otherwise the home track is white or
        // primaryBlue and the away arc red. StatBar's bar uses the same team-to-color mapping, so
        // a team keeps one color across both widgets.
        val progress = awayTeamPercentage.toFloatOrNull()?.div(100) ?: 0F

        // Display a circular progress bar based on possession percentage
        CircularProgressIndicator(
            progress = progress, // Convert possession percentage to fraction
            modifier = Modifier.size(120.dp),
            color = when (teams.homeTeam?.teamNameShort) {
                "ARS" -> if (isSystemInDarkTheme()) getColorRes(R.color.white) else getColorRes(R.color.primaryBlue)
                else -> getColorRes(R.color.red)
            },
            strokeWidth = 18.dp,
            trackColor = when (teams.homeTeam?.teamNameShort) {
                "ARS" -> getColorRes(R.color.red)
                else -> if (isSystemInDarkTheme()) getColorRes(R.color.white) else getColorRes(R.color.primaryBlue)
            }
        )

        // Display away team's possession percentage
        Text(
            text = "${stats.possessionPercentage?.awayTeam}%",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = if (isSystemInDarkTheme()) getColorRes(R.color.white) else primaryBlue,
            maxLines = 1,
            style = textStyleBig
        )
    }
}

// Composable function for displaying a graphical representation of a specific statistic
@Composable
fun StatBar(s: MatchStatistics.Stats, isOnGoal: Boolean, teams: MatchStatistics.Teams) {
    // Either field may be null; the values inside are strings, parsed further down.
    val item: MatchStatistics.ScoringAttempts? = if (isOnGoal)
        s.ontargetScoringAtt
    else
        s.totalScoringAtt
    // Spacer to create vertical space between elements
    Spacer(modifier = Modifier.height(20.dp))

    // Divider to visually separate sections
    Divider(
        modifier = Modifier
            .height(1.dp)
            .padding(horizontal = 8.dp)
            .fillMaxWidth(),
        color = Color.White.copy(alpha = 0.2f) // Divider color with reduced opacity
    )

    // Spacer to create vertical space between elements
    Spacer(modifier = Modifier.height(20.dp))

    // Column holding the statistic title and its bar
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title is centered with align even though the column aligns its children to Start.
        Text(
            text = stringResource(id = if (isOnGoal) R.string.shots_on_target else R.string.shots),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = if (isSystemInDarkTheme()) getColorRes(R.color.white) else primaryBlue,
            style = textStyleSmall.copy(fontSize = 18.sp)
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Row with both teams' values and a bar between them
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // item!! makes item non-null for the rest of this row, and a missing team value is
            // shown as 0. Unbounded wrapContentWidth lets each value measure at its full width,
            // and the bar's weight(1f) takes whatever width remains.
            Text(
                text = item!!.homeTeam ?: "0",
                modifier = Modifier.wrapContentWidth(unbounded = true),
                color = if (isSystemInDarkTheme()) getColorRes(R.color.white) else primaryBlue,
                maxLines = 1,
                style = textStyleBig
            )
            Spacer(modifier = Modifier.width(24.dp))

            // Calculate the total value for each team
            val homeTeamValue = item.homeTeam?.toFloatOrNull() ?: 0f
            // A null or unparsable value counts as 0 for the bar, while the text beside it still
            // shows the raw string, or "0" when null.
            val awayTeamValue = item.awayTeam?.toFloatOrNull() ?: 0f
            // Example: home "6" and away "2" give a total of 8 and progress 0.75, so three
            // quarters of the bar shows the home color. When both are 0, the guard returns 0
            // instead of dividing by zero, which would give NaN.
            val totalValue = homeTeamValue + awayTeamValue

            // Calculate the progress fraction based on the total value
            val progress: Float = if (totalValue > 0) homeTeamValue / totalValue else 0f

            // Linear progress indicator to represent the statistic visually
            LinearProgressIndicator(
                progress = progress,  // Home team's share of both teams' total
                modifier = Modifier
                    .clip(CircleShape)
                    .height(20.dp)
                    .weight(1f),
                color = when (teams.homeTeam?.teamNameShort) {
                    "ARS" -> getColorRes(R.color.red)
                    else -> if (isSystemInDarkTheme()) getColorRes(R.color.white) else getColorRes(R.color.primaryBlue)
                },
                trackColor =  when (teams.homeTeam?.teamNameShort) {
                    "ARS" -> if (isSystemInDarkTheme()) getColorRes(R.color.white) else primaryBlue
                    else -> getColorRes(R.color.red)
                }
            )
            Spacer(modifier = Modifier.width(24.dp))

            // Text to display the specific statistic with color based on theme
            Text(
                text = item.awayTeam ?: "0",
                modifier = Modifier.wrapContentWidth(unbounded = true),
                color = if (isSystemInDarkTheme()) getColorRes(R.color.white) else primaryBlue,
                maxLines = 1,
                style = textStyleBig

            )

        }
    }
}

/**
 * Composable only because it reads LocalContext.current. The resource id is resolved through the
 * context's resources with a null theme, and the ARGB int is wrapped in a Compose Color.
 */
@Composable
fun getColorRes(colorId: Int): Color {
    val context = LocalContext.current
    val color = context.resources.getColor(colorId, null)
    return Color(color)
}

/**
 * Passing null drives MatchStatsUi into its placeholder branch, since no view model is available
 * to collect from.
 */
@Preview
@Composable
fun Preview() {
    MatchStatsUi(null)
}
