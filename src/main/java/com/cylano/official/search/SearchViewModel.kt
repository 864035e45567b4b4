/*
 * Backs a search screen by keeping the query, results, loading flags and selected filter in
 * MutableStateFlows and combining them into UI state, search-bar state, filtered results and
 * filter chips. search() debounces typed text, cancels any earlier pending search, queries
 * searchApi across several collections and stores the mapped results; fetchMoreItemsForSearchQuery
 * appends later pages to them. getInitialItems loads an empty-query page for the not-searching
 * view, keeping up to five items per collection with headers, and fetchMoreItems appends pages to
 * the full list. buildUpSearchQuery produces one sub-query each for NEWS, VIDEOS, AROUND_THE_CLUB,
 * PLAYERS and MATCHES.
 */
package com.cylano.official.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.api.arsenal.SearchApi
import com.cylano.official.data.model.ApiSearchCollection
import com.cylano.official.data.model.SearchItemPlus
import com.cylano.official.data.model.SearchItemWithHeader
import com.cylano.official.data.model.SearchQueryApi
import com.cylano.official.data.model.SearchQueryForCollection
import com.cylano.official.data.model.SearchUiState
import com.cylano.official.data.model.mapToSearchResults
import com.cylano.official.user_profile.UserRepository
import com.cylano.official.util.safeRunSuspend
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SearchViewModel @Inject constructor(@ApplicationContext val context: Context,
val userRepository: UserRepository, private val searchApi: SearchApi) : ViewModel() {

    /**
     * Holds the pending debounced search so a newer keystroke or a cleared query can cancel it
     * before it writes results.
     */
    private var searchJob: Job? = null
    /**
     * Written only by setLoadMoreCollection, together with selectedCollection.
     */
    var totalItemSize: Int = 0


    private val searchQuery = MutableStateFlow("")
    /**
     * Null means no search has been stored or it was cleared; an empty list means a search
     * returned nothing. uiState treats both as NoResults once the query is non-blank.
     */
    private val searchResults = MutableStateFlow<List<SearchItemPlus>?>(null)
    val notSearchingItems = MutableStateFlow<List<SearchItemWithHeader>?>(null)
    val allItemsForAllCollections = MutableStateFlow<List<SearchItemWithHeader>?>(null)
    /**
     * Page size for initial loads and paging; search() itself relies on the builder default of 25.
     */
    private val resultsPerPage = 50

    private val isSearching = MutableStateFlow(false)
    private val isLoadingContent = MutableStateFlow(false)
    /**
     * Starts true, so uiState reports InitialLoad until getInitialItems has stored its items.
     */
    private val initialLoading = MutableStateFlow(true)
    val selectedCollection = MutableStateFlow<ApiSearchCollection?>(null)

    enum class SearchBarState {
        EMPTY,
        FILLED,
        SEARCHING
    }

    // Combine all the states to create a derived state for the UI
    val uiState: Flow<SearchUiState> = combine(
        searchResults, searchQuery, isSearching, isLoadingContent, initialLoading
    ) { results, query, searching, loading, initialLoading ->
        when {
            // Branch order matters: InitialLoad wins over everything, and a blank query then hides
            // any leftover results, before the searching and loading flags are checked.
            initialLoading -> SearchUiState.InitialLoad
            query.isBlank() -> SearchUiState.NotSearching
            searching -> SearchUiState.Searching
            loading -> SearchUiState.LoadingResult
            results != null && results.isNotEmpty() -> SearchUiState.HasResults(results)
            else -> SearchUiState.NoResults
        }
    }

    val searchBarState: Flow<SearchBarState> =
        combine(searchQuery, isSearching) { query, searching ->
            when {
                // searchQuery is only set after the 800 ms debounce in search(), so the bar stays
                // EMPTY while that delay runs, then becomes SEARCHING until results arrive.
                searching    -> SearchBarState.SEARCHING
                query.isNotBlank() -> SearchBarState.FILLED
                else         -> SearchBarState.EMPTY
            }
        }


    /**
     * Indexed by enum position in searchFilters, so the order must follow ApiSearchCollection's
     * declaration order; index 0 is also used for TOP in defaultFilter.
     */
    private val icons = listOf(
        R.drawable.empty_icon,
        R.drawable.ic_article,
        R.drawable.ic_circle_play,
        R.drawable.ic_info2,
        R.drawable.star_full,
        R.drawable.ic_nav_matches_selected,
    )
    /**
     * The TOP filter restored by clearFilter; with TOP selected, filteredSearchResult keeps every
     * collection.
     */
    private val defaultFilter = SearchFilter(
        icon = icons[0],
        isSelected = false,
        collection = ApiSearchCollection.TOP,
        title = ApiSearchCollection.TOP.uiName,
        isEnabled = false
    )


    private val selectedFilter = MutableStateFlow(defaultFilter)

    val filteredSearchResult =
        combine(searchResults, selectedFilter) { results, filter ->
            withContext(Dispatchers.IO) {
                // Sorting by ordinal keeps each collection's items contiguous, which the grouping
                // for hasMore below relies on only for readability, not correctness.
                val listTemp = results.orEmpty()
                    .filter { it -> filter.collection == ApiSearchCollection.TOP || it.item.collection == filter.collection } // filter the results that match the filter and show all if TOP
                    .sortedWith(compareBy { it.item.collection.ordinal }) // sort the results by the ordinal (index) value of the enum class

                // Takes the first item of each collection, sums their totals (null counts as 0)
                // and compares with the loaded count. Example: NEWS total 120 and VIDEOS total 30
                // with 80 items loaded gives 150 > 80, so hasMore is true.
                val hasMore = listTemp.groupBy { it.item.collection }
                    .flatMap { it.value.take(1) }
                    .sumOf { it.item.totalResultsInCollection ?: 0 } > listTemp.size // sumOf the total results in the collection and compare to the number of results we have to see if we have more to show

                // The same hasMore flag is copied onto every item; deduplication runs afterwards,
                // so the count above uses the list before duplicates are removed, and the first
                // item per imgUrl survives.
                listTemp
                    .map { it.copy(showLoadMoreButton = hasMore) } // map the results to add the hasMore
                    .distinctBy { it.item.imgUrl } // remove duplicates based on the imgUrl as we can have duplicate keys (!)
            }
        }

    /**
     * Builds one chip per ApiSearchCollection entry, including TOP, from the current results,
     * selection and query.
     */
    val searchFilters: Flow<List<SearchFilter>> =
        combine(searchResults, selectedFilter, searchQuery) { results, filter, query ->

            ApiSearchCollection.values()  .mapIndexed { index, collection ->

                val totalInCollection = if (collection == ApiSearchCollection.TOP) 0 else results
                    ?.firstOrNull { it.item.collection == collection }
                    ?.item?.totalResultsInCollection


                // TOP is forced to 0 above, so it always shows its plain name; other chips show a
                // count in parentheses when the first matching result carries a nonzero total.
                val displayName = if ((totalInCollection ?: 0) == 0) {
                    collection.uiName
                } else {
                    "${collection.uiName} (${totalInCollection.formatNumber()})"
                }
                val icon = icons.getOrElse(index) { R.drawable.empty_icon } // there should always be an index
                SearchFilter(
                    icon = icon,
                    isSelected = filter.collection == collection,
                    collection = collection,
                    title = displayName,
                    isEnabled = if (collection == ApiSearchCollection.TOP) {
                        // TOP is enabled when a non-blank query has any results; any other chip
                        // only when at least one result belongs to its collection.
                        query.isNotBlank() && !results.isNullOrEmpty()
                    } else {
                        results?.any { it.item.collection == collection } == true && query.isNotBlank()
                    }
                )
            }.sortedBy { it.collection.ordinal } // order based on the ordinal value of the enum
        }

    fun clearFilter() {
       selectedFilter.value = defaultFilter
    }


    /**
     * Pages through empty-query results for the full list; every existing entry is flagged as
     * loading first so the UI can show progress.
     */
    fun fetchMoreItems(
        itemNumber:Int,
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            allItemsForAllCollections.value = allItemsForAllCollections.value
                ?.map { it.copy(isLoadingMoreItems = true) }


            // Computes ceil(itemNumber / 50) + 1. Example: 50 gives 49 / 50... precisely (50 + 49)
            // / 50 + 1 = 2, 51 gives 100 / 50 + 1 = 3, and 0 gives 1.
            val pageNumber = (itemNumber + (resultsPerPage - 1)) / resultsPerPage +1
            val query = buildUpSearchQuery(
                query = "",
                pageNumber = pageNumber,
                perPage = resultsPerPage,
            )

            // When safeRunSuspend yields null, mapping is skipped and the page is treated as empty
            // below, so only the loading flags are cleared.
            val searchResults = safeRunSuspend {  searchApi.search(query) }
                ?.let { mapToSearchResults(it) }


            val searchItemsWithHeader =  (searchResults ?: emptyList())
                .map { SearchItemWithHeader(
                    header = null,
                    item =  it,
                    displayLoadMoreButton = false,
                    isLoadingMoreItems = false,
                ) }

            // Reads the list again after the request, clears the loading flags, appends the new
            // page and keeps the first entry for each imgUrl, so earlier items win over repeats.
            val listToUpdate = (allItemsForAllCollections.value ?: emptyList()).map {
                it.copy(isLoadingMoreItems = false)
            }.toMutableList()
            listToUpdate.addAll(searchItemsWithHeader)
            allItemsForAllCollections.value = listToUpdate.distinctBy { it.item.imgUrl }
        }

    }

    /**
     * Same paging as fetchMoreItems but for the current query, appending to searchResults instead
     * of the full list.
     */
    fun fetchMoreItemsForSearchQuery(
        itemNumber:Int,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The final list is built from this snapshot rather than from the value present when
            // the request completes.
            val currentResults = searchResults.value
            searchResults.value = currentResults?.map { it.copy(isLoadingMoreItems = true) }

            val pageNumber = (itemNumber + (resultsPerPage - 1)) / resultsPerPage +1

            val query = buildUpSearchQuery(
                query = searchQuery.value,
                pageNumber = pageNumber,
                perPage = resultsPerPage,
            )

            val newResults = safeRunSuspend {  searchApi.search(query) }
                ?.let { mapToSearchResults(it) }

            val searchItemsWithOutHeader =  (newResults ?: emptyList())
                .map { SearchItemPlus(
                    item = it,
                    isLoadingMoreItems = false,
                ) }

            // Nothing is deduplicated here; filteredSearchResult removes repeated imgUrl values
            // downstream.
            val listToUpdate = (currentResults ?: emptyList()).toMutableList()
            listToUpdate.addAll(searchItemsWithOutHeader)
            searchResults.value = listToUpdate.toList().map { it.copy(isLoadingMoreItems = false) }
        }

    }

    fun setLoadMoreCollection(collection: ApiSearchCollection, itemCount: Int) {
        this.selectedCollection.value = collection
        this.totalItemSize = itemCount
    }


    /**
     * firstItemToShow picks which collection's block is moved to the top of the not-searching
     * list.
     */
    fun getInitialItems(firstItemToShow: ApiSearchCollection) {
        viewModelScope.launch(Dispatchers.IO) {
            initialLoading.value = true
            val query = buildUpSearchQuery(
                query = "",
                pageNumber = 1,
                perPage = resultsPerPage,
            )
            val searchResults = safeRunSuspend {  searchApi.search(query) }
                ?.let { mapToSearchResults(it) }

            // Every item goes into the full list, with the load-more button only on the last one,
            // where getOrNull(index + 1) is null. A null response stores null.
            allItemsForAllCollections.value = searchResults?.mapIndexed {  index, searchItem ->
                SearchItemWithHeader(
                    header = null,
                    item = searchItem,
                    displayLoadMoreButton = searchResults.getOrNull(index+1) == null,
                    )
            }

            // groupBy keeps collections in the order they first appear and take(5) keeps at most
            // five items from each.
            val searchItemsWithHeader =  searchResults?.groupBy { it.collection }?.flatMap {
                it.value.take(5)
            }

            val items = (searchItemsWithHeader ?: emptyList()).mapIndexed {  index, searchItem ->
                val prevItem = searchItemsWithHeader?.getOrNull(index-1)
                // A header marks the first item of each collection block. The button appears on an
                // item only when it is the fifth of its collection in the list so far. Example:
                // seven NEWS results are cut to five and only the fifth gets the button; a
                // collection with three items gets none.
                SearchItemWithHeader(
                    item = searchItem,
                    header = if( index == 0 || prevItem?.collection != searchItem.collection) (searchItem.collection) else null,
                    displayLoadMoreButton = searchItemsWithHeader.orEmpty().take(index + 1).count { it.collection == searchItem.collection } == 5,
                )
            }

            // Sorting on a Boolean descending puts true first, and because the sort is stable, the
            // chosen collection's block moves to the front intact with its header, while the other
            // blocks keep their order.
            val returnItems =     items.sortedByDescending {
                it.item.collection == firstItemToShow
            }

            notSearchingItems.value = returnItems
            // Cleared only after notSearchingItems is set, so the not-searching view never renders
            // between the two writes.
            initialLoading.value = false
        }
    }

    fun setSearchFilter(filter: SearchFilter) {
        selectedFilter.value = filter
    }

    fun setLoadingContent(isLoading :Boolean) {
       isLoadingContent.value = isLoading
    }

     /**
      * A blank query clears everything at once; one or two characters do nothing and leave any
      * pending search running; longer text restarts the debounced search.
      */
     fun search(query: String) {
        if (query.isBlank()) {
            this.searchJob?.cancel()
            this.searchJob = null
            this.searchQuery.value = ""
            this.searchResults.value = null
            this.isSearching.value = false
        } else if (query.length > 2) {
              this.searchJob?.cancel()
              this.searchJob = viewModelScope.launch(Dispatchers.IO) {
                // delay is cancellable, so typing again within 800 ms cancels this job before it
                // touches any state.
                delay(800) // add some anti bounce search debounce time
                this@SearchViewModel.searchQuery.value = query
                this@SearchViewModel.isSearching.value = true
                // Requests page 1 with the builder default of 25 items per collection.
                val apiQuery = buildUpSearchQuery(query, 1)
                val searchResults = safeRunSuspend {  searchApi.search(apiQuery) }
                    ?.let { mapToSearchResults(it) }
                // If a newer search cancelled this job during the request, it stops here, before
                // tracking analytics or writing outdated results.
                ensureActive()
                ArsenalAnalytics.trackSearch(query)
                this@SearchViewModel.searchResults.value = searchResults?.map { SearchItemPlus(
                    item = it
                ) }
                this@SearchViewModel.isSearching.value = false
            }
        }
    }


    private fun buildUpSearchQuery(
        query: String,
        pageNumber: Int = 1,
        perPage: Int = 25,
    ): SearchQueryApi {
        return SearchQueryApi(
            searches = ApiSearchCollection.values().filter {
                // TOP is only a view over all collections and has no sub-query of its own.
                it != ApiSearchCollection.TOP
            }.map {
                it.apiName
            }.mapNotNull { collection ->
                when (collection) {
                    ApiSearchCollection.NEWS.apiName -> SearchQueryForCollection(
                        collection = collection,
                        page = pageNumber,
                        perPage = perPage,
                        searchQuery = query,
                        queryBy = "title, body, category_name",
                        queryByWeights = "3, 2, 1",
                        sortBy = "_text_match:desc, created:desc"
                    )

                    ApiSearchCollection.VIDEOS.apiName -> SearchQueryForCollection(
                        collection = collection,
                        page = pageNumber,
                        perPage = perPage,
                        searchQuery = query,
                        queryBy = "name, people",
                        queryByWeights = "2, 1",
                        sortBy = "_text_match:desc, created:desc"
                    )

                    ApiSearchCollection.AROUND_THE_CLUB.apiName -> SearchQueryForCollection(
                        collection = collection,
                        page = pageNumber,
                        perPage = perPage,
                        searchQuery = query,
                        queryBy = "title, body",
                        queryByWeights = "4, 3",
                        sortBy = "_text_match:desc, created:desc",
                    )

                    // Only PLAYERS narrows results with filterBy, and its sortBy is empty, unlike
                    // the other collections.
                    ApiSearchCollection.PLAYERS.apiName -> SearchQueryForCollection(
                        collection = collection,
                        page = pageNumber,
                        searchQuery = query,
                        perPage = perPage,
                        queryBy = "title, body, squad_number",
                        filterBy = "current:true",
                        queryByWeights = "3, 2, 1",
                        sortBy = "",
                    )


                    // MATCHES orders by text match, then by fixture date, newest first.
                    ApiSearchCollection.MATCHES.apiName -> SearchQueryForCollection(
                        collection = collection,
                        searchQuery = query,
                        perPage = perPage,
                        queryBy = "opponent, competition, season",
                        queryByWeights = "3, 2, 1",
                        sortBy = "_text_match:desc,fixture_date_unix:desc",
                        page = pageNumber,
                    )

                    else -> null
                }
            }
        )
    }

}
