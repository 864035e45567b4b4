/*
 * Orders Content items by ascending position; equal positions compare as 0, so a stable sort keeps
 * their order.
 */
package com.cylano.official.news.detail

import com.cylano.official.news.model.Content

internal class ContentPositionComparator : Comparator<Content> {
    override fun compare(a: Content, b: Content): Int = when {
        a.position < b.position -> -1
        a.position > b.position -> 1
        else -> 0
    }
}
