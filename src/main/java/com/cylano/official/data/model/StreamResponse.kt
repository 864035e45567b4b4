/*
 * Paged feed response made of items, metadata and paging data.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Metadata is read from the JSON key "feedmetaData" or, failing that, "metaData".
 */
open class StreamResponse(
    val position: Int = 0,
    val itemData: List<ItemData>,
    @SerializedName(value = "feedmetaData", alternate = ["metaData"])
    val metaData: MetaData?,
    val pagingData: PagingData
) : Serializable
