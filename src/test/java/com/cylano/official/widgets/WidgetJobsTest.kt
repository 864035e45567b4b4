package com.cylano.official.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cylano.official.global.ArsenalApplication
import com.cylano.official.global.updateWidgetsCoroutine
import com.cylano.official.match_center.MatchCenterActivity
import com.cylano.official.news.detail.NewsDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.time.Duration
import java.time.Instant

/**
 * The home-screen widgets: placed as a launcher places them, filled by the app's widget refresh from the
 * stand-in server's data, then tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WidgetJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            StandInServer.start()
        }
    }

    @Before
    fun serversOwnData() {
        StandInServer.reset()
    }

    private val app = ApplicationProvider.getApplicationContext<ArsenalApplication>()
    private val widgets = AppWidgetManager.getInstance(app)

    /**
     * What the launcher and the system do when the widget is dropped on the home screen: bind an id to the
     * provider and send it APPWIDGET_UPDATE. Android hands that broadcast to the named receiver only;
     * Robolectric also to every receiver whose filter takes the action, unless the intent carries data
     * that those filters refuse, hence the data.
     */
    private fun place(receiver: Class<out BroadcastReceiver>, id: Int) {
        settle(3000) // the application's own start-up refresh, which found no widget yet
        val component = ComponentName(app, receiver)
        shadowOf(widgets).addInstalledProvider(AppWidgetProviderInfo().apply { provider = component })
        shadowOf(widgets).bindAppWidgetId(id, component)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .setData(Uri.parse("widget:$id")).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        settle(2000)
        // The application refreshes placed widgets each time it starts (ArsenalApplication.onCreate); this
        // test's application started before the widget was placed, so the refresh runs again.
        runBlocking { updateWidgetsCoroutine(app) }
    }

    /** The shown text view of the widget (drawn by Glance's session worker) that contains text. */
    private fun shown(id: Int, text: String): TextView {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            settle(300)
            textViews(shadowOf(widgets).getViewFor(id)).firstOrNull { it.text.contains(text) }?.let { return it }
        }
        throw AssertionError("widget $id shows no \"$text\": ${textViews(shadowOf(widgets).getViewFor(id)).map { it.text }}")
    }

    private fun textViews(view: View?): List<TextView> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A tap on the widget lands on the nearest view that takes clicks. */
    private fun tap(view: View) {
        var target: View = view
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    /** The activity the widget's tap asked Android to start, started from that intent. */
    private fun <A : Activity> started(type: Class<A>): A {
        val end = System.currentTimeMillis() + 10000
        var intent: Intent? = null
        while (intent == null && System.currentTimeMillis() < end) {
            settle(200)
            intent = shadowOf(app).nextStartedActivity
        }
        assertEquals(type.name, intent?.component?.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle(5000)
        return activity
    }

    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(40)
        }
    }

    @Test
    fun matchWidgetCountsDownToTheNextMatchAndOpensItsMatchCentre() {
        place(MatchWidgetReceiver::class.java, 101)
        // The men's next fixture on the stand-in server: Northgate Rovers at home, 2031-12-20 17:30 UTC.
        val days = Duration.between(Instant.now(), Instant.parse("2031-12-20T17:30:00Z")).toDays()
        val label = shown(101, "DAYS")
        val column = label.parent as ViewGroup
        assertTrue(textViews(column).any { it.text.toString() == "$days" })
        shown(101, "Arsenal")
        // Each team's column is drawn once its crest has loaded: the opponent's comes from the stand-in server.
        shown(101, "Northgate Rovers")

        tap(label)
        val centre = started(MatchCenterActivity::class.java)
        assertEquals("2471001", centre.intent.getStringExtra("FIXTURE_ID_KEY"))
        assertTrue(textViews(centre.window.decorView).any { it.text.contains("Northgate Rovers") })
    }

    @Test
    fun newsWidgetShowsTheLatestArticleAndOpensIt() {
        place(NewsWidgetReceiver::class.java, 102)
        val title = shown(102, "Arteta praises squad depth after Brighton win")

        tap(title)
        val article = started(NewsDetailActivity::class.java)
        assertTrue(textViews(article.window.decorView).any { it.text.contains("Arteta praises squad depth after Brighton win") })
    }
}
