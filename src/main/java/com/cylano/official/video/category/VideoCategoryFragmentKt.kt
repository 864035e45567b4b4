@file:JvmName("VideoCategoryFragmentKt")

package com.cylano.official.video.category

import com.cylano.official.data.model.ItemData
import com.cylano.official.video.Video

/**
 * An extension function to find the index, in this list, of the first [Video] of [videoList]
 * whose [ItemData.id] matches the id of [itemData].
 *
 * @receiver The list of [Video] objects to search within.
 * @param videoList The list of [Video] objects to pick the matching video from.
 * @return The index of the matching [Video] in the receiver list, or -1 if not found.
 */
internal fun List<Video>.indexOfItemData(
    videoList: List<Video>, itemData: ItemData?
): Int = indexOf(
    videoList.firstOrNull {
        // If no video matches, firstOrNull gives null and indexOf returns -1. A null itemData id
        // matches another null id.
        it.itemData?.id == itemData?.id
    }
)
