package com.cylano.official.news

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app's screens in the news tests: start, tap, wait for the stand-in back end, read. */
internal object NewsScreens {

    /** The app's shell with the news tab tapped in its bottom bar. */
    fun openNewsTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.findViewById<View>(R.id.news_fragment).performClick()
        settle()
        return main
    }

    /** Runs the main looper while background work (network, database) completes. */
    fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** The texts of the shown text views under root, in drawing order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView) view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let(out::add)
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        return out
    }

    /** Taps the row of a list that shows the given text. */
    fun tapRow(list: RecyclerView, text: String) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> texts(row).any { it.contains(text) } }
            ?: error("no row shows \"$text\"; rows: ${(0 until list.childCount).map { texts(list.getChildAt(it)) }}")
        row.performClick()
        settle(500)
    }

    /** The activity that the given one started last, created and resumed from its intent. */
    inline fun <reified A : Activity> followStarted(from: Activity): A {
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing was started")
        check(intent.component?.className == A::class.java.name) { "started $intent" }
        val started = Robolectric.buildActivity(A::class.java, intent).setup().get()
        settle()
        return started
    }
}
