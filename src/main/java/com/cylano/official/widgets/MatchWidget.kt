/*
 * Defines a Glance home-screen widget that gets its state from the shared MatchDataStore and draws
 * one of three layouts from it: live score, countdown or a no-match message. Team badges and card
 * images are loaded asynchronously into remembered state holders. Each layout is composed again
 * once those holders receive values. The tappable areas carry the match id under FIXTURE_ID_KEY to
 * a run-callback action. Width is shared among sibling columns through RowScope and ColumnScope
 * weights, which is why the scopes are passed explicitly to the helper composables.
 */
package com.cylano.official.widgets

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import com.cylano.official.data.model.MatchWidgetState
import java.io.File
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.ButtonDefaults
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.cylano.official.R
import timber.log.Timber

class MatchWidget : GlanceAppWidget() {

    /**
     * The getter builds a new definition object on each access, but each one returns the same
     * MatchDataStore singleton and ignores fileKey, so every placed widget shows the same stored
     * state.
     */
    override val stateDefinition: GlanceStateDefinition<MatchWidgetState>
        get() = object : GlanceStateDefinition<MatchWidgetState> {
            override suspend fun getDataStore(context: Context, fileKey: String): DataStore<MatchWidgetState> {
                return MatchDataStore.getInstance(context)
            }

            override fun getLocation(context: Context, fileKey: String): File {
                throw NotImplementedError("Not implemented for Match Widget State Definition")
            }
        }

    /**
     * The composable content is taken from MatchWidgetContentHolder.content, and the widget id is
     * not used.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent(MatchWidgetContentHolder.content)
    }
}

/**
 * These are shared text styles. Other styles are derived from textStyleScoreWhite with copy,
 * changing only the color or the size.
 */
val textStyleTeam = TextStyle(
    color = ColorProvider(R.color.white),
    fontSize = 17.sp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Center
)

val textStyleMinutes = TextStyle(
    color = ColorProvider(R.color.white_66),
    fontSize = 13.sp
)

val textStyleScoreWhite = TextStyle(
    color = ColorProvider(R.color.white),
    fontSize = 28.sp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Center,
    fontFamily = FontFamily("chapman_text_bold")
)
val textStyleScoreRed = textStyleScoreWhite.copy(
    color = ColorProvider(R.color.primaryRed)
)
/**
 * LiveMatch and CountDown each get their own layout. NoMatch, and any other subtype, falls back to
 * the no-match message.
 */
@Composable
fun MatchWidgetUi(data: MatchWidgetState) {
    Column(
        modifier = GlanceModifier
            .appWidgetBackground()
            .background(R.color.primaryBlue),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        when (data) {
            is MatchWidgetState.LiveMatch -> LiveMatchUi(data)
            is MatchWidgetState.CountDown -> CountDownUi(data)
            else -> NoMatchUi(context.getString(R.string.no_match_upcoming), context)
        }
    }
}

@Composable
fun NoMatchUi(text: String, context: Context) {
    Spacer(modifier = GlanceModifier.height(20.dp))
    // The badge resource is decoded into a Bitmap on every composition and then wrapped for the
    // Glance Image.
    val drawable = BitmapFactory.decodeResource(context.resources, R.drawable.arsenal_badge)
    Image(
        provider = ImageProvider(drawable),
        contentDescription = null,
        modifier = GlanceModifier.size(40.dp)
    )
    Spacer(modifier = GlanceModifier.height(1.dp))
    Text(
        text = text,
        modifier = GlanceModifier.padding(20.dp),
        style = textStyleMinutes,
        maxLines = 1
    )
}

@Composable
fun CountDownUi(
    match: MatchWidgetState.CountDown,
) {
    // The match id is stored under FIXTURE_ID_KEY and handed to CountDownCallback when the row is
    // tapped.
    val lunchDetailsParameters = actionParametersOf(
        ActionParameters.Key<String>("FIXTURE_ID_KEY") to match.matchId
    )

    val liveScoreModifier = GlanceModifier
        .fillMaxWidth()
        .padding(top = 20.dp)
        .clickable(actionRunCallback<CountDownCallback>(lunchDetailsParameters))

    Row(
        modifier = liveScoreModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.Top
    ) {
        Timber.tag("~!").d("LiveScoreUi called: $this")

        val context = LocalContext.current
        // Both bitmaps start as null and are handed to loadCountDownBitmaps. Any value set on them
        // causes the row to be composed again.
        val homePainter = remember { mutableStateOf<Bitmap?>(null) }
        val awayPainter = remember { mutableStateOf<Bitmap?>(null) }

        // Because the effect is keyed on Unit, it launches once when the row enters composition
        // and is not relaunched if match changes while the row stays composed.
        LaunchedEffect(Unit) {
            loadCountDownBitmaps(context, match, homePainter, awayPainter)
        }
        Spacer(modifier = GlanceModifier.width(10.dp))
        // A team column appears only after its bitmap is non-null. For example, with neither
        // bitmap loaded, the row holds only spacers and the timer.
        homePainter.value?.let {
            SetupTeamColumn(
                rowScope = this@Row,
                bitmap = it,
                name = match.homeTeamName
            )
        }
        Spacer(modifier = GlanceModifier.width(10.dp))
        CountdownTimer(match.days, match.hours, match.minutes)
        Spacer(modifier = GlanceModifier.width(10.dp))
        awayPainter.value?.let {
            SetupTeamColumn(
                rowScope = this@Row,
                bitmap = it,
                name = match.awayTeamName
            )
        }
        Spacer(modifier = GlanceModifier.width(10.dp))
    }
    // This spacer adds a 20 dp gap below the row.
    Spacer(modifier = GlanceModifier
        .height(20.dp).width(20.dp))
}

@Composable
fun LiveMatchUi(
    match: MatchWidgetState.LiveMatch,
    ) {
    val context = LocalContext.current
    // The same key is used as in CountDownUi, but it is routed to LiveMatchCallBack. Both the row
    // and the button below use these parameters.
    val lunchDetailsParameters = actionParametersOf(
        ActionParameters.Key<String>("FIXTURE_ID_KEY") to match.matchId
    )

    val liveScoreModifier = GlanceModifier
        .fillMaxWidth()
        .padding(top = 20.dp)
        .clickable(actionRunCallback<LiveMatchCallBack>(lunchDetailsParameters))

    Row(
        modifier = liveScoreModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.Top
    ) {

        // There are eight holders: the two team bitmaps, plus the yellow, second-yellow and red
        // card images for each side. All of them are null until loadLiveMatchImages sets them.
        val homeBitmap = remember { mutableStateOf<Bitmap?>(null) }
        val awayBitmap = remember { mutableStateOf<Bitmap?>(null) }
        val homeYellowCardsBitmap = remember { mutableStateOf<ImageProvider?>(null) }
        val homeSecondYellowCardsBitmap = remember { mutableStateOf<ImageProvider?>(null) }
        val homeRedCardsBitmap = remember { mutableStateOf<ImageProvider?>(null) }
        val awayYellowCardsBitmap = remember { mutableStateOf<ImageProvider?>(null) }
        val awaySecondYellowCardsBitmap = remember { mutableStateOf<ImageProvider?>(null) }
        val awayRedCardsBitmap = remember { mutableStateOf<ImageProvider?>(null) }

        LaunchedEffect(Unit) {
            loadLiveMatchImages(
                context,
                match,
                match,
                homeYellowCardsBitmap,
                homeSecondYellowCardsBitmap,
                homeRedCardsBitmap,
                awayYellowCardsBitmap,
                awaySecondYellowCardsBitmap,
                awayRedCardsBitmap,
                homeBitmap,
                awayBitmap
            )
        }
        Timber.tag("~!").d("LiveScoreUi called: $this")

        // Passing true makes SetupCardsColumn read the home card counts.
        SetupCardsColumn(
            this@Row,
            homeYellowCardsBitmap.value,
            homeSecondYellowCardsBitmap.value,
            homeRedCardsBitmap.value,
            match,
            true
        )
        Spacer(modifier = GlanceModifier.width(10.dp))

        // Unlike CountDownUi, the team column is emitted even while its bitmap is null.
        // SetupTeamColumn then renders an empty weighted column, which keeps the score in the
        // middle before the images arrive.
        SetupTeamColumn(this@Row, homeBitmap.value, match.homeTeamName)

        Spacer(modifier = GlanceModifier.width(10.dp))

        SetupScoreText(match)

        Spacer(modifier = GlanceModifier.width(10.dp))

        SetupTeamColumn(this@Row, awayBitmap.value, match.awayTeamName)


        SetupCardsColumn(
            this@Row,
            awayYellowCardsBitmap.value,
            awaySecondYellowCardsBitmap.value,
            awayRedCardsBitmap.value,
            match,
            false
        )

        Spacer(modifier = GlanceModifier.width(10.dp))

    }

    Spacer(modifier = GlanceModifier
        .height(20.dp).width(20.dp))
    // The button is given primaryRed both through its colors and through a background modifier.
    val barColors = ButtonDefaults.buttonColors(
        backgroundColor = ColorProvider(R.color.primaryRed),
        contentColor = ColorProvider(R.color.white)
    )
    val followLiveModifier =  GlanceModifier
        .padding(horizontal = 40.dp, vertical = 10.dp)
        .background(R.color.primaryRed)
    // The button fires the same callback with the same parameters as a tap on the row.
    Button(
        text = context.getString(R.string.follow_live),
        modifier = followLiveModifier,
        style = textStyleScoreWhite.copy(fontSize = 16.sp),
        colors = barColors,
        onClick = actionRunCallback<LiveMatchCallBack>(lunchDetailsParameters),
    )
    Spacer(modifier = GlanceModifier
        .height(20.dp).width(20.dp))
}

/**
 * Each value is printed with %d. For example, days = 3, hours = 4 and minutes = 5 produce 3, 4 and
 * 5 under DAYS, HOURS and MINS. The trailing spaces in the labels widen each unit's column, which
 * keeps the units apart.
 */
@Composable
fun CountdownTimer(days: Long, hours: Long, minutes: Long) {
    Row(
        modifier = GlanceModifier.wrapContentWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TimerUnit(String.format("%d", days), "DAYS  ")
        TimerUnit(String.format("%d", hours), "HOURS  ")
        TimerUnit(String.format("%d", minutes), "MINS  ")
    }
}

/**
 * The label sits above its value. The value uses the large score style, recolored to white_80.
 */
@Composable
fun TimerUnit(unitValue: String, unitName: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = unitName, style = textStyleTeam)
        Spacer(modifier = GlanceModifier
            .width(2.dp))
        Text(
            text = unitValue,
            style = textStyleScoreWhite.copy(color = ColorProvider(R.color.white_80))
        )
        Spacer(modifier = GlanceModifier
            .height(4.dp))
    }
}

/**
 * The match minute is shown above the score. The score row itself comes from ScoreRowContent.
 */
@Composable
private fun SetupScoreText(match: MatchWidgetState.LiveMatch) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = match.minute,
            modifier = GlanceModifier.padding(top = 4.dp),
            style = textStyleMinutes.copy(textAlign = TextAlign.Center)
        )
        Spacer(modifier = GlanceModifier
            .width(8.dp))
        Row {
            ScoreRowContent(match = match)
        }
    }
}

/**
 * defaultWeight is only available on RowScope, hence rowScope.run, so the sibling columns split
 * the row's width evenly. When bitmap is null, the column stays empty and the name is hidden as
 * well.
 */
@Composable
private fun SetupTeamColumn(rowScope: RowScope, bitmap: Bitmap?, name: String) {
    Column(
        modifier = rowScope.run { GlanceModifier.defaultWeight() },
        verticalAlignment = Alignment.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        bitmap?.let {
            Image(
                provider = ImageProvider(bitmap),
                contentDescription = null,
                modifier = GlanceModifier.size(50.dp)
            )

            Spacer(modifier = GlanceModifier
                .height(10.dp))

            Text(name, style = textStyleTeam, maxLines = 2)

            Spacer(modifier = GlanceModifier
                .height(4.dp))
        }
    }
}

/**
 * Each card row is drawn only when its image is non-null. The two 10 dp spacers are always
 * emitted, so the gaps remain even when a row is missing. isHome selects the side's count: for
 * example, isHome = false with awayRedCards = 1 labels the red card "1".
 */
@Composable
private fun SetupCardsColumn(
    rowScope: RowScope,
    yellowCardsBitmap: ImageProvider?,
    secondYellowCardsBitmap: ImageProvider?,
    redCardsBitmap: ImageProvider?,
    match: MatchWidgetState.LiveMatch?,
    isHome: Boolean
) {
    Column(
        modifier = rowScope.run {
            GlanceModifier.defaultWeight()
        },
        verticalAlignment = Alignment.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        yellowCardsBitmap?.let {
            val value = if (isHome) match?.homeYellowCards else match?.awayYellowCards
            SetupCardColumn(
                columnScope = this@Column,
                card = it,
                value.toString()
            )
        }
        Spacer(modifier = GlanceModifier
            .height(10.dp))
        secondYellowCardsBitmap?.let {
            val value = if (isHome) match?.homeSecondYellowCards else match?.awaySecondYellowCards
            SetupCardColumn(
                columnScope = this@Column,
                card = it,
                value.toString()
            )
        }
        Spacer(modifier = GlanceModifier
            .height(10.dp))
        redCardsBitmap?.let {
            val value = if (isHome) match?.homeRedCards else match?.awayRedCards
            SetupCardColumn(
                columnScope = this@Column,
                card = it,
                value.toString()
            )
        }
    }
}

/**
 * The count text sits to the left of a 20 dp card image. The weight taken from columnScope divides
 * the column's height among the card rows that are present.
 */
@Composable
private fun SetupCardColumn(columnScope: ColumnScope, card: ImageProvider, count: String) {
    Row(
        modifier = columnScope.run {
            GlanceModifier.defaultWeight()
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(count, style = textStyleTeam, maxLines = 2)
        Spacer(modifier = GlanceModifier
            .width(2.dp))
        Image(
            provider = card,
            contentDescription = null,
            modifier = GlanceModifier.size(20.dp)
        )
    }
}
