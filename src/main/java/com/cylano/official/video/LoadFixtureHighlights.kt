package com.cylano.official.video

import com.cylano.official.data.model.ItemData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads fixture derived highlights for a list of [ItemData]s and publishes the results via
 * the [fixtureHighlightLiveData].
 *
 * The lookups run concurrently on the supplied [scope].
 */
suspend fun VideoViewModel.loadFixtureHighlights(scope: CoroutineScope, fixtureIds: List<ItemData>) {
    // awaitAll keeps input order; one failed lookup throws and skips publishing.
    val fixtures = fixtureIds.map { scope.async { loadFixtureInfo(it) } }.awaitAll()
    // LiveData.value must be set on the main thread.
    fixtureHighlightLiveData.value = fixtures
}
