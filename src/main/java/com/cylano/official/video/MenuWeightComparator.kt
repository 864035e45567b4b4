/*
 * Orders ArsenalPlaylist values by menu_weight ascending; compareValues puts a null weight before
 * any non-null one.
 */
package com.cylano.official.video

import com.cylano.official.data.model.ArsenalPlaylist

import kotlin.comparisons.compareValues

class MenuWeightComparator : Comparator<ArsenalPlaylist> {
    override fun compare(first: ArsenalPlaylist, second: ArsenalPlaylist): Int {
        return compareValues(first.menu_weight, second.menu_weight)
    }
}
