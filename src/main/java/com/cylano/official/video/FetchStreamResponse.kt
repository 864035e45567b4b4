/*
 * Extension that loads the next stream page for id by calling loadMoreData with type.
 */
package com.cylano.official.video

import com.cylano.official.data.model.StreamResponse

suspend fun VideoViewModel.fetchStreamResponse(id: String, type: String): StreamResponse? =
    loadMoreData(id, type)
