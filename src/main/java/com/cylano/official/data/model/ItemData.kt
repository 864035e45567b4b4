/*
 * Serializable payload for one video item.
 */
package com.cylano.official.data.model

import java.io.Serializable

data class ItemData(
    val id: String,
    val mediaData: MediaData,
    val metaData: ItemMetaData,
    val publicationData: PublicationData
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var fixture: ApiMatch? = null
}
