package com.cylano.official.data.model

/**
 * The match video feed (matchvideo/{id}) read as a list of videos: file.files.
 */
data class ApiVideoResponse(
    val file: ApiVideoFile? = null
) {
    data class ApiVideoFile(
        val files: List<ApiVideo>? = null
    )
}
