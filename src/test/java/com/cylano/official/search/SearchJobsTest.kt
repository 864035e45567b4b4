/*
 * Robolectric tests that open the search screen with MainActivity's search button and check its
 * rows, the activities that a tapped row opens, and the empty-result text. openSearch builds the
 * activity, clicks the search view and finds the fragment by the tag "SearchFragment". It binds
 * the fragment's existing view, so the test can reach the search box, the result list and the info
 * text. type sets the query and waits 3000 ms, well past the screen's pause. The server starts
 * once per class, and this class does not reset it.
 */
package com.cylano.official.search

import android.view.View
import android.widget.TextView
import com.cylano.official.R
import com.cylano.official.databinding.FragmentSearchBinding
import com.cylano.official.main.MainActivity
import com.cylano.official.news.NewsScreens.followStarted
import com.cylano.official.news.NewsScreens.settle
import com.cylano.official.news.NewsScreens.tapRow
import com.cylano.official.news.NewsScreens.texts
import com.cylano.official.news.detail.NewsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * The search jobs from the app's toolbar: a word that stored articles hold gives hits, and one opens
 * the article; a page hit opens its link, with the login token only on the club's own site; a word
 * that nothing holds shows the empty result. The stand-in back end's multi_search
 * searches its stored collections (search.example/collections).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            StandInServer.start()
        }
    }

    private fun openSearch(): Pair<MainActivity, FragmentSearchBinding> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each settle lets startup work and the fragment transaction finish before the next
        // lookup.
        settle()
        main.findViewById<View>(R.id.search).performClick()
        settle()
        // The cast throws if no fragment has that tag, so a screen that never opened fails the
        // test here.
        val search = main.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        // bind attaches to the view the fragment has already inflated, so text set on this binding
        // reaches the live screen.
        return main to FragmentSearchBinding.bind(search.requireView())
    }

    private fun type(view: FragmentSearchBinding, query: String) {
        view.toolbarLayout.searchBox.setText(query)
        // The query is sent after the screen's 800 ms pause.
        settle(3000)
    }

    @Test
    fun searchAWordThatArticlesHoldAndOpenAHit() {
        val (main, view) = openSearch()
        type(view, "Brighton")
        val results = view.searchResults
        val shown = texts(results)
        // Each check passes the shown texts as its failure message, so a failed check prints the
        // rows.
        assertTrue(shown.toString(), shown.contains("Arteta praises squad depth after Brighton win"))
        assertTrue(shown.toString(), shown.contains("Watch: every goal from the Brighton win"))
        // No row may hold the Conti Cup text, so only items that hold the query word are listed.
        assertTrue(shown.toString(), shown.none { it.contains("Conti Cup") })

        // The row is found by the start of its headline; the opened article must show the full
        // headline.
        tapRow(results, "Arteta praises squad depth")
        settle()
        val article = followStarted<NewsDetailActivity>(main)
        assertEquals("Arteta praises squad depth after Brighton win", article.findViewById<TextView>(R.id.headlineTextView).text.toString())
    }

    @Test
    fun aPageHitOpensItsLinkWithTheLoginTokenOnlyOnTheClubsSite() {
        val (main, view) = openSearch()
        type(view, "Stadium tours")
        tapRow(view.searchResults, "Stadium tours")
        settle()
        // Robolectric's nextStartedActivity takes the intent out of the queue, so the call below
        // reads the intent from the second tap.
        val club = shadowOf(main).nextStartedActivity.data!!
        assertEquals("www.club.example", club.host)
        // The club's link must carry a resume-login parameter, while the partner link below must
        // equal the plain link, with nothing added.
        assertNotNull(club.getQueryParameter("resume-login"))

        type(view, "Museum tickets")
        tapRow(view.searchResults, "Museum tickets")
        settle()
        assertEquals("https://tickets.partner.example/museum", shadowOf(main).nextStartedActivity.data.toString())
    }

    @Test
    fun searchAWordThatNothingHolds() {
        val (main, view) = openSearch()
        // No collection holds this word, so the info text must show search_no_result and the list
        // must be empty.
        type(view, "zzzqx")
        val info = view.infoText
        assertTrue(info.isShown)
        assertEquals(main.getString(R.string.search_no_result), info.text.toString())
        assertTrue(texts(view.searchResults).isEmpty())
    }
}
