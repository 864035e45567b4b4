/*
 * Mutable news category whose fields all default to empty strings, so it can be built with no
 * arguments.
 */
package com.cylano.official.data.model

data class NewsCategory(
    var key: String = "",
    var title: String = "",
    var analyticsTitle: String = "",
    var swrveEvents: String = ""
)
