/*
 * Drives the news screens from a cold MainActivity start through the NewsScreens helpers, which
 * run the main looper while network and database work completes. Each test opens the news tab
 * afresh, then either reads the category pages or taps an article row and follows the started
 * activity. From the article it reads the blocks or opens and pages through the gallery. The page
 * helper reaches a category page's views through the pager's adapter, so it needs that page's
 * fragment to have created its view.
 */
package com.cylano.official.news

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cylano.official.R
import com.cylano.official.gallery.GalleryActivity
import com.cylano.official.main.FragmentNavAdapter
import com.cylano.official.news.NewsScreens.followStarted
import com.cylano.official.news.NewsScreens.openNewsTab
import com.cylano.official.news.NewsScreens.settle
import com.cylano.official.news.NewsScreens.tapRow
import com.cylano.official.news.NewsScreens.texts
import com.cylano.official.news.detail.NewsDetailActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The news jobs, each from the app's start: the news tab's list and its categories, an article, its
 * gallery. The articles and categories are the stand-in back end's (feeds/8.14/news, config.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            StandInServer.start()
        }
    }

    /**
     * Asks the pager's FragmentNavAdapter for the fragment at index; requireView throws if that
     * fragment has no view, so the page must already have been displayed.
     */
    private fun page(main: android.app.Activity, index: Int): View {
        val pager = main.findViewById<ViewPager>(R.id.fragmentNewsViewPager)
        return (pager.adapter as FragmentNavAdapter).getItem(index).requireView()
    }

    @Test
    fun readTheNewsListAndSwitchCategories() {
        val main = openNewsTab()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // The tab titles and their order come from the server's categories: All, then the three
        // teams.
        assertEquals(listOf("All", "Men", "Women", "Academy"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Page 0 is All, so headlines from different categories, a men's and an academy one, both
        // appear on it.
        val all = texts(page(main, 0))
        assertTrue(all.toString(), all.any { it.contains("Arteta praises squad depth after Brighton win") })
        assertTrue(all.toString(), all.any { it.contains("Academy striker signs first professional contract") })

        // Clicking the tab at index 2, Women, must move the pager to that page. Its list must hold
        // the women's headline and not the men's, showing the page filters by category.
        tabs.getTabAt(2)!!.view.performClick()
        settle()
        assertEquals(2, main.findViewById<ViewPager>(R.id.fragmentNewsViewPager).currentItem)
        val women = texts(page(main, 2))
        assertTrue(women.toString(), women.any { it.contains("Women's team seal Conti Cup final place") })
        assertFalse(women.toString(), women.any { it.contains("Arteta praises squad depth") })
    }

    @Test
    fun openAnArticleAndReadIt() {
        val main = openNewsTab()
        // tapRow clicks the first laid-out row whose texts contain the partial headline;
        // followStarted builds the article from the intent that tap started and fails if nothing,
        // or a different activity, was started.
        tapRow(page(main, 0).findViewById(R.id.newsRecyclerView), "Arteta praises squad depth")
        val article = followStarted<NewsDetailActivity>(main)

        // The headline view shows the full title, where the row was matched on a part of it.
        assertEquals("Arteta praises squad depth after Brighton win", article.findViewById<TextView>(R.id.headlineTextView).text.toString())
        val shown = texts(article.window.decorView)
        // The table block: caption and cells; the gallery: its first photo's caption.
        assertTrue(shown.toString(), shown.containsAll(listOf("Premier League top three", "Team", "Arsenal", "83")))
        assertTrue(shown.toString(), shown.contains("Saka opens the scoring from the spot"))
        // The HTML blocks are shown in web views, styled by the bundled article.css.
        val body = article.findViewById<ViewGroup>(R.id.articleContentLayout)
        val html = (0 until body.childCount).map { body.getChildAt(it) }
            .flatMap { block -> listOfNotNull(block as? WebView ?: block.findViewById<WebView>(R.id.webView)) }
            .map { shadowOf(it).lastLoadDataWithBaseURL.data }
        // Exactly two HTML blocks in body order; the first's markup names article.css and the
        // second carries the closing paragraph.
        assertEquals(2, html.size)
        assertTrue(html[0], html[0].contains("squad depth") && html[0].contains("article.css"))
        assertTrue(html[1], html[1].contains("final home game"))
    }

    @Test
    fun openTheArticlesGalleryAndSwipe() {
        val main = openNewsTab()
        tapRow(page(main, 0).findViewById(R.id.newsRecyclerView), "Arteta praises squad depth")
        val article = followStarted<NewsDetailActivity>(main)
        // Clicking the first gallery row starts GalleryActivity from the article.
        article.findViewById<ViewGroup>(R.id.galleriesLinearLayout).getChildAt(0).performClick()
        // The gallery's loading dots animate without end: frames then run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val gallery = followStarted<GalleryActivity>(article)

        val indicator = gallery.findViewById<TextView>(R.id.pageIndicatorTextView)
        // The indicator counts from 1 out of the gallery's three photos.
        assertEquals("1 of 3", indicator.text.toString())
        // A photo's caption shows once the photo has loaded.
        assertTrue(texts(gallery.window.decorView).contains("Saka opens the scoring from the spot"))
        // Setting currentItem stands in for a swipe; the settle lets the page change reach the
        // indicator and the second photo load, so its caption shows.
        gallery.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        settle()
        assertEquals("2 of 3", indicator.text.toString())
        assertTrue(texts(gallery.window.decorView).contains("Havertz doubles the lead"))
        gallery.findViewById<View>(R.id.closeButton).performClick()
        // The close button finishes the activity at once, so isFinishing is already true after the
        // click.
        assertTrue(gallery.isFinishing)
        // Set back so frames run freely again once the gallery checks are done.
        ShadowChoreographer.setPaused(false)
    }
}
