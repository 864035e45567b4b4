/*
 * Shows the full result list for the one search collection picked in the parent search screen, and
 * opens whichever result is tapped. The list comes from the search view model shared with the
 * parent. Each emission is filtered to the selected collection, and the last row is flagged to
 * show a load-more button while the total count is larger than the rows shown; pressing it asks
 * the view model for more items. Taps on videos, news and matches fetch the full item by id in a
 * coroutine, with the shared loading flag raised around the fetch, then open it or show an error
 * snackbar. Any other collection opens its external link in a browser.
 */
package com.cylano.official.search

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.cylano.official.R
import com.cylano.official.data.model.ApiSearchCollection
import com.cylano.official.data.repository.MatchRepository
import com.cylano.official.data.repository.NewsRepository
import com.cylano.official.databinding.FragmentSearchDetailBinding
import com.cylano.official.global.ArsenalConstants
import com.cylano.official.global.GlobalState
import com.cylano.official.global.openMatchCenter
import com.cylano.official.global.openNewsArticle
import com.cylano.official.global.playVideo
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.addParameterToUrl
import com.cylano.official.util.extensions.hideKeyboardOnScroll
import com.cylano.official.util.extensions.launchCoroutine
import com.cylano.official.util.extensions.observeFlow
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.util.extensions.showSnackbar
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.video.VideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.isActive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@AndroidEntryPoint
class SearchDetailFragment : Hilt_SearchDetailFragment(R.layout.fragment_search_detail, true, false, true) {

    /**
     * Passed along when a video or news article is opened from here, so the opened screen reports
     * this screen as its source.
     */
    override val screenNameForTracking: String = "Search - Detail"
    override val screenClassForTracking: String = javaClass.simpleName

    private val binding by viewBinding(FragmentSearchDetailBinding::bind)

    // Shared with the parent fragment
    private val searchViewModel: SearchViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    // Scoped to this fragment
    private val videoViewModel: VideoViewModel by viewModels()

    @Inject lateinit var gigyaHelper: GigyaHelper
    @Inject lateinit var newsRepository: NewsRepository
    @Inject lateinit var matchRepository: MatchRepository

    /**
     * Created lazily on first use in setupUi. The first lambda routes a tapped row by collection;
     * the second passes the current item count to the view model when more rows are requested.
     */
    private val itemsAdapter by lazy {
        NotSearchingAdapter(
            { searchItem ->
                when (searchItem.collection) {
                    // A null externalContentLink reaches the last branch as an empty string.
                    ApiSearchCollection.VIDEOS -> getVideoAndPlay(searchItem.contentId)
                    ApiSearchCollection.NEWS -> getNewsArticleAndOpen(searchItem.contentId)
                    ApiSearchCollection.MATCHES -> getMatchAndOpenInfoCenter(searchItem.contentId)
                    else -> openContentWithUserId(searchItem.externalContentLink.orEmpty())
                }
            },
            { _, itemCount, _ -> searchViewModel.fetchMoreItems(itemCount) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi(binding)
    }

    private fun setupUi(binding: FragmentSearchDetailBinding) {
        binding.searchResults.apply {
            adapter = itemsAdapter
            hideKeyboardOnScroll(viewLifecycleOwner)
        }
        // The header text is null, so blank, if no collection is selected.
        binding.header.text = searchViewModel.selectedCollection.value?.uiName
        val formattedTotal = searchViewModel.totalItemSize.formatNumber()
        binding.headerCount.text = " ($formattedTotal)"
        binding.closeButton.setOnClickListener { dismiss() }
        // Runs again on every emission, so the list always reflects the latest loaded items; a
        // null value submits an empty list.
        observeFlow(searchViewModel.allItemsForAllCollections) { collections ->
            val filteredItems = collections
                .orEmpty()
                .filter {
                    it.item.collection == searchViewModel.selectedCollection.value
                }
            val itemList = filteredItems
                .mapIndexed { index, searchItem ->
                    val isLastItem = filteredItems.getOrNull(index + 1) == null
                    val totalItemSize = searchViewModel.totalItemSize
                    // With 20 rows loaded and a total of 57, the row at index 19 has 57 > 20 and
                    // gets the button; once all 57 are loaded, index 56 gives 57 > 57, so the
                    // button disappears.
                    val moreItemsToRender = totalItemSize > index + 1
                    searchItem.copy(
                        displayLoadMoreButton = isLastItem && moreItemsToRender
                    )
                }
            itemsAdapter.submitList(itemList)
        }
    }

    private fun openContentWithUserId(url: String) {
        launchCoroutine {
            // With no signed-in user the id is empty; a failed token lookup also leaves the token
            // empty, and the empty token is still added to the link.
            val userId = GlobalState.arsenalUser?.userId.orEmpty()
            val loginToken = gigyaHelper.getjwt(userId, "username")
                .getOrNull()
                ?.idToken
                .orEmpty()
            // Checked after the suspending token call so nothing is opened once the coroutine is
            // cancelled, where requireContext could throw.
            if (isActive) {
                // Only the club's own site gets the login token; other links open as they are
                requireContext().openWebsite(
                    if (url.toHttpUrlOrNull()?.host == ArsenalConstants.ARSENAL_DOT_COM.toHttpUrl().host)
                        url.addParameterToUrl("resume-login", loginToken)
                    else url
                )
            }
        }
    }

    private fun getVideoAndPlay(id: String) {
        launchCoroutine {
            // The loading flag lives in the shared view model, so the parent can react to it; it
            // is cleared after both the success and the error path.
            searchViewModel.setLoadingContent(true)
            val video = videoViewModel.getVideoFromStream(id)
            // A missing video or a cancelled coroutine both fall through to the error snackbar.
            if (video != null && isActive) {
                playVideo(
                    video,
                    screenNameForTracking = screenNameForTracking,
                    screenClassForTracking = screenClassForTracking
                )
            } else {
                showErrorSnack(R.string.error_video_search)
            }
            searchViewModel.setLoadingContent(false)
        }
    }

    private fun getNewsArticleAndOpen(id: String) {
        launchCoroutine {
            searchViewModel.setLoadingContent(true)
            // Same flow as the video case: a null article shows the news error message.
            val newsArticle = newsRepository.getNewsArticle(id)
            if (newsArticle != null && isActive) {
                openNewsArticle(
                    requireContext(),
                    newsArticle,
                    screenNameForTracking = screenNameForTracking,
                    screenClassForTracking = screenClassForTracking
                )
            } else {
                showErrorSnack(R.string.error_news_search)
            }
            searchViewModel.setLoadingContent(false)
        }
    }

    private fun getMatchAndOpenInfoCenter(matchId: String) {
        launchCoroutine {
            searchViewModel.setLoadingContent(true)
            // A null match shows the match error message instead of opening the match centre.
            val match = matchRepository.getMatch(matchId)
            if (match != null && isActive) {
                openMatchCenter(requireContext(), match)
            } else {
                showErrorSnack(R.string.error_match_search)
            }
            searchViewModel.setLoadingContent(false)
        }
    }

    /**
     * Anchored to the results list and tied to the view lifecycle, so it is dropped when the view
     * is destroyed.
     */
    private fun showErrorSnack(@StringRes errorMessage: Int) {
        showSnackbar(
            binding.searchResults,
            errorMessage,
            iconRes = R.drawable.ic_error,
            lifecycleOwner = viewLifecycleOwner
        )
    }
}
