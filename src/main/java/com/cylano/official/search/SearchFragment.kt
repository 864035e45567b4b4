/*
 * Runs the search screen as a dismissable fragment whose text box forwards the full query to
 * SearchViewModel on every edit. Views are driven only by the view model's flows: filters,
 * results, suggested items, a screen state and a search-bar state each feed an adapter or toggle
 * visibility. Taps on an item are routed by collection: videos, news and matches are fetched and
 * opened, with the view model's loading flag raised around the fetch. Any other item opens its
 * external link in the browser, with a login token added when the host matches the club site.
 */
package com.cylano.official.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.cylano.official.R
import com.cylano.official.data.model.ApiSearchCollection
import com.cylano.official.data.model.SearchUiState
import com.cylano.official.data.repository.MatchRepository
import com.cylano.official.data.repository.NewsRepository
import com.cylano.official.databinding.FragmentSearchBinding
import com.cylano.official.global.ArsenalConstants
import com.cylano.official.global.GlobalState
import com.cylano.official.global.openMatchCenter
import com.cylano.official.global.openNewsArticle
import com.cylano.official.global.playVideo
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.addParameterToUrl
import com.cylano.official.util.extensions.getColorCompat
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
class SearchFragment :
    Hilt_SearchFragment(R.layout.fragment_search, true, false, true) {

    @Inject lateinit var newsRepository: NewsRepository
    @Inject lateinit var matchRepository: MatchRepository
    @Inject lateinit var gigyaHelper: GigyaHelper

    /**
     * Both tracking names are also passed to playVideo and openNewsArticle so the opened screen
     * reports where it came from.
     */
    override val screenNameForTracking = "Search"
    override val screenClassForTracking = javaClass.simpleName

    private val keySorting = "keySorting"
    /**
     * Read once from the arguments; it is null when the fragment was built without newInstance,
     * and onViewCreated then falls back to NEWS.
     */
    private val sortingInitialItems by lazy {
        arguments?.getParcelable<ApiSearchCollection>(keySorting)
    }

    private val binding by viewBinding { FragmentSearchBinding.bind(it) }
    internal val vm by viewModels<SearchViewModel>()

    private val videoViewModel: VideoViewModel by viewModels()

    /**
     * A filter tap only tells the view model; the updated filter list comes back through
     * searchFilters and is resubmitted here.
     */
    private val filterAdapter by lazy { SearchFilterAdapter { vm.setSearchFilter(it) } }
    /**
     * Result taps use the same collection routing as the suggested items. Show more passes the
     * tapped item's number to the view model, which extends the results flow.
     */
    private val resultAdapter by lazy {
        SearchResultAdapter(
            onClick = { searchItem ->
                when (searchItem.collection) {
                    ApiSearchCollection.VIDEOS -> getVideoAndPlay(id = searchItem.contentId)
                    ApiSearchCollection.NEWS -> getNewsArticleAndOpen(id = searchItem.contentId)
                    ApiSearchCollection.MATCHES -> getMatchAndOpenInfoCenter(matchId = searchItem.contentId)
                    else -> openContentWithUserId(searchItem.externalContentLink.orEmpty())
                }
            },
            onShowMoreClick = { itemNumber ->
                vm.fetchMoreItemsForSearchQuery(itemNumber)
            }
        )
    }
    /**
     * Show more stores the collection and its size in the view model before SearchDetailFragment
     * opens as a child dialog with an empty tag. It is shown with childFragmentManager, so it is
     * tied to this fragment's lifecycle.
     */
    private val notSearchingAdapter by lazy {
        NotSearchingAdapter(
            onItemClick = { item ->
                when (item.collection) {
                    ApiSearchCollection.VIDEOS -> getVideoAndPlay(id = item.contentId)
                    ApiSearchCollection.NEWS -> getNewsArticleAndOpen(id = item.contentId)
                    ApiSearchCollection.MATCHES -> getMatchAndOpenInfoCenter(matchId = item.contentId)
                    else -> openContentWithUserId(item.externalContentLink.orEmpty())
                }
            }, onShowMoreClicked = { collection, itemsSnapshot, size ->
                vm.setLoadMoreCollection(collection, itemCount = size)
                SearchDetailFragment().show(childFragmentManager, "")
            }
        )
    }

    companion object {
        /**
         * The chosen collection goes into the arguments under keySorting, so it survives fragment
         * recreation.
         */
        fun newInstance(firstItemToShow: ApiSearchCollection) = SearchFragment().apply {
            arguments = bundleOf(keySorting to firstItemToShow)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi(binding)
        // getInitialItems runs on every view creation, after the observers in setupUi are
        // registered.
        vm.getInitialItems(sortingInitialItems ?: ApiSearchCollection.NEWS)
    }

    private fun setupUi(binding: FragmentSearchBinding) {
        // Focuses the search box as soon as the screen opens, so typing can start without a tap.
        binding.toolbarLayout.searchBox.requestFocus()
        binding.toolbarLayout.closeButton.setOnClickListener { dismiss() }
        binding.toolbarLayout.searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change sends the whole current text, not the edited part; a null sequence
                // becomes an empty query.
                vm.search(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.searchFilters.setAdapter(filterAdapter)
        binding.searchResults.setAdapter(resultAdapter)
        binding.notSearchingContent.setAdapter(notSearchingAdapter)

        // Scrolling either list hides the keyboard, scoped to the view lifecycle so the listener
        // ends with the view.
        binding.searchResults.hideKeyboardOnScroll(viewLifecycleOwner)
        binding.notSearchingContent.hideKeyboardOnScroll(viewLifecycleOwner)

        observeFlow(vm.searchFilters) {
            filterAdapter.submitList(it)
        }
        observeFlow(vm.filteredSearchResult) { items ->
            resultAdapter.submitList(items)
        }
        observeFlow(vm.notSearchingItems) { items ->
            notSearchingAdapter.submitList(items)
        }
        // Exactly one flag is true per state. For example, NoResults shows the search image, the
        // no-result text, the filters and the results list. NotSearching shows only the suggested
        // content, and LoadingResult shows only the content spinner and its text. InitialLoad
        // shows only the initial spinner.
        observeFlow(vm.uiState) { state ->
            val noResult = state is SearchUiState.NoResults
            val showResults = state is SearchUiState.HasResults
            val notSearching = state is SearchUiState.NotSearching
            val isLoading = state is SearchUiState.LoadingResult
            val initialLoading = state is SearchUiState.InitialLoad


            val resId = if (noResult) R.string.search_no_result else R.string.start_searching
            with(binding) {
                infoImg.setImageResource(R.drawable.ic_search)
                infoText.text = getString(resId)
                infoImg.isVisible = noResult
                infoText.isVisible = noResult
                notSearchingContent.isVisible = notSearching
                initialLoadingSpinner.isVisible = initialLoading
                loadingSpinnerContent.isVisible = isLoading
                loadingSpinnerContentText.isVisible = isLoading
                searchFilters.isVisible = showResults || noResult
                searchResults.isVisible = showResults || noResult
            }
        }
        // EMPTY shows a search icon in black_50 and SEARCHING hides the icon and shows the bar
        // spinner. Any other state shows a red clear icon. The click listener is set again on each
        // emission and always clears the query, even when the icon is the search glyph.
        observeFlow(vm.searchBarState) {
            val isEmpty = it == SearchViewModel.SearchBarState.EMPTY
            val iconRes = if (isEmpty) R.drawable.ic_search else R.drawable.ic_clear_text
            val iconColor = if (isEmpty) R.color.black_50 else R.color.primaryRed
            binding.toolbarLayout.searchbarIcon.apply {
                isVisible = it != SearchViewModel.SearchBarState.SEARCHING
                setImageResource(iconRes)
                setColorFilter(requireContext().getColorCompat(iconColor))
                setOnClickListener { clearQuery() }
            }
            binding.toolbarLayout.loadingSpinnerSearching.isVisible =
                it == SearchViewModel.SearchBarState.SEARCHING
        }
    }

    /**
     * A missing user gives an empty id. A failed token request yields null through getOrNull, so
     * the resume-login parameter is then added with an empty value.
     */
    internal fun openContentWithUserId(url: String) {
        launchCoroutine {
            val uid = GlobalState.arsenalUser?.userId
            val cjwt = gigyaHelper.getjwt(uid.orEmpty(), "username").getOrNull()

            // Stops before requireContext if the coroutine was cancelled while the token was
            // fetched, for example when the view went away.
            if (!isActive) return@launchCoroutine
            // The token lets the opened web page resume the user's login session; only the club's
            // own site gets it, other links open as they are
            requireContext().openWebsite(
                if (url.toHttpUrlOrNull()?.host == ArsenalConstants.ARSENAL_DOT_COM.toHttpUrl().host)
                    url.addParameterToUrl("resume-login", cjwt?.idToken.orEmpty())
                else url
            )
        }
    }

    /**
     * Loading is raised before the fetch and cleared after it, even when isActive is false and
     * playback is skipped. A null video shows the video error snackbar instead.
     */
    internal fun getVideoAndPlay(id: String) {
        launchCoroutine {
            vm.setLoadingContent(true)
            val video = videoViewModel.getVideoFromStream(videoEmbedCode = id)

            if (isActive) {
                if (video != null) {
                    playVideo(
                        video,
                        screenNameForTracking = screenNameForTracking,
                        screenClassForTracking = screenClassForTracking
                    )
                } else showErrorSnack(R.string.error_video_search)
            }
            vm.setLoadingContent(false)
        }
    }

    /**
     * Follows the same pattern as getVideoAndPlay: raise loading, fetch by id, open the article
     * only while active, otherwise show the news error, then clear loading.
     */
    internal fun getNewsArticleAndOpen(id: String) {
        launchCoroutine {
            vm.setLoadingContent(true)
            val newsArticle = newsRepository.getNewsArticle(id)

            if (isActive) {
                if (newsArticle != null) {
                    openNewsArticle(
                        requireContext(),
                        newsArticle,
                        screenNameForTracking = screenNameForTracking,
                        screenClassForTracking = screenClassForTracking
                    )
                } else showErrorSnack(R.string.error_news_search)
            }
            vm.setLoadingContent(false)
        }
    }

    /**
     * A null match from the repository shows the match error snackbar; the loading flag is cleared
     * on both paths.
     */
    internal fun getMatchAndOpenInfoCenter(matchId: String) {
        launchCoroutine {
            vm.setLoadingContent(true)
            val match = matchRepository.getMatch(matchId)
            if (isActive) {
                if (match != null) {
                    openMatchCenter(requireContext(), match)
                } else showErrorSnack(R.string.error_match_search)
            }
            vm.setLoadingContent(false)
        }
    }

    /**
     * setText("") already fires the TextWatcher, which sends an empty query. The explicit search
     * call therefore repeats it before the filter is reset.
     */
    internal fun clearQuery() {
        binding.toolbarLayout.searchBox.setText("")
        vm.search("")
        vm.clearFilter()
    }

    /**
     * Errors are anchored to the results list and tied to the view lifecycle, so they are dropped
     * with the view.
     */
    private fun showErrorSnack(@StringRes msg: Int) {
        showSnackbar(
            binding.searchResults,
            stringRes = msg,
            iconRes = R.drawable.ic_error,
            lifecycleOwner = viewLifecycleOwner
        )
    }

}
