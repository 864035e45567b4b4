/*
 * Robolectric tests of the search screen's collection chips, its minimum query length, text typed
 * during the pause before sending, and the clear button. searchFor opens SearchFragment through
 * MainActivity's search button. It binds the fragment's existing view, sets the query, waits 3000
 * ms and returns the binding. Tests then read texts from the filter chips and the result list, or
 * check which of the idle content, the results and the info text is shown. The server starts once
 * per class and is not reset.
 */
package com.cylano.official.search

import android.view.View
import com.cylano.official.R
import com.cylano.official.databinding.FragmentSearchBinding
import com.cylano.official.main.MainActivity
import com.cylano.official.news.NewsScreens.settle
import com.cylano.official.news.NewsScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * The search screen's rules, on the stand-in back end's collections: collection chips with their
 * counts narrow the hits, a query of two letters is not sent, clearing the query goes back to the
 * latest items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchScreenRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            StandInServer.start()
        }
    }

    private fun searchFor(query: String): FragmentSearchBinding {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.findViewById<View>(R.id.search).performClick()
        settle()
        val search = main.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        val binding = FragmentSearchBinding.bind(search.requireView())
        binding.toolbarLayout.searchBox.setText(query)
        // 3000 ms is well past the pause the screen waits before it sends a query.
        settle(3000)
        return binding
    }

    @Test
    fun aCollectionChipShowsItsCountAndNarrowsTheHits() {
        val search = searchFor("Brighton")
        val chips = texts(search.searchFilters)
        // Each collection chip shows its hit count in parentheses; the Top chip has none.
        assertTrue(chips.toString(), chips.containsAll(listOf("Top", "News & Articles (2)", "Videos (1)", "Matches (1)")))
        assertTrue(texts(search.searchResults).toString(), texts(search.searchResults).contains("Arteta praises squad depth after Brighton win"))

        // Finds the chip view whose texts hold Videos (1); first throws if no chip does, which
        // fails the test.
        val videos = (0 until search.searchFilters.childCount).map { search.searchFilters.getChildAt(it) }
            .first { texts(it).contains("Videos (1)") }
        videos.performClick()
        settle(1000)
        val hits = texts(search.searchResults)
        assertTrue(hits.toString(), hits.contains("Brighton 0-3 Arsenal: all the goals"))
        // After the videos chip is clicked, the video hit stays and the news headline is gone.
        assertFalse(hits.toString(), hits.any { it.contains("Arteta praises") })
    }

    @Test
    fun aQueryOfTwoLettersIsNotSent() {
        // Two letters leave the idle content in place, with neither results nor the info text
        // shown.
        val search = searchFor("Br")
        assertTrue(search.notSearchingContent.isShown)
        assertFalse(search.searchResults.isShown)
        assertFalse(search.infoText.isShown)
    }

    @Test
    fun wordsTypedOnDuringThePauseAreSearchedToo() {
        // The first two-letter text is not sent, and two more texts follow with no wait between
        // them. Only the last one, ending in win, should be searched: the news headline holds win
        // and stays, while the video title lacks it and is absent.
        val search = searchFor("Br")
        search.toolbarLayout.searchBox.setText("Brighton")
        search.toolbarLayout.searchBox.setText("Brighton win")
        settle(3000)
        val hits = texts(search.searchResults)
        assertTrue(hits.toString(), hits.contains("Arteta praises squad depth after Brighton win"))
        assertFalse(hits.toString(), hits.contains("Brighton 0-3 Arsenal: all the goals"))
    }

    @Test
    fun clearingTheQueryGoesBackToTheLatestItems() {
        val search = searchFor("Brighton")
        assertTrue(search.searchResults.isShown)
        // The icon click empties the box and brings back the idle content in place of the results.
        search.toolbarLayout.searchbarIcon.performClick()
        settle(1000)
        assertEquals("", search.toolbarLayout.searchBox.text.toString())
        assertTrue(search.notSearchingContent.isShown)
        assertFalse(search.searchResults.isShown)
    }
}
