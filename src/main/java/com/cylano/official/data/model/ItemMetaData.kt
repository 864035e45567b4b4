package com.cylano.official.data.model

import java.io.Serializable

/**
 * The editorial data of a video-platform item: title, text, length in seconds, whether adverts
 * may play, the member group allowed to watch it and the fixture (cmsfixture) and
 * competition it belongs to.
 */
data class ItemMetaData(
    val title: String = "",
    val body: String? = null,
    val videoDuration: Int = 0,
    val adverts_enabled: List<String> = emptyList(),
    val group: String? = null,
    val cmsfixture: String? = null,
    val competition: List<String>? = null
) : Serializable
