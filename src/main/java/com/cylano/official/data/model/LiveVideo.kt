/*
 * Video fields are nullable and default to empty strings, and only videoId can be reassigned.
 */
package com.cylano.official.data.model

data class LiveVideo (

		var videoId: String?  = "",
        val embedCode: String? = "",
        val featuredImage: String? = "",

		val title: String? = "",
        val eventType: String? = ""
)
