package com.cylano.official.data.model

/**
 * The playback token the club's feed issues for one video (/feeds/web/kstoken/{videoId}).
 */
data class KsToken(
    val kstoken: String = ""
)
