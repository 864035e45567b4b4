/*
 * Live game response with two integer flags and a live video that defaults to empty strings and a
 * null fixture.
 */
package com.cylano.official.data.model

data class PayPerViewLiveGameResponse(
    val showVideo: Int,
    val showPackages: Int,
    val liveVideo: LiveVideo? = LiveVideo()
) {
    data class LiveVideo (
            val videoId: String? = "",
            val embedCode: String? = "",
            val featuredImage: String? = "",
            val title: String? = "",
            val eventType: String? = "",
            val fixture: ApiMatch? = null
        )
}
