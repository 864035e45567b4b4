/*
 * A predicate that keeps only galleries holding at least one image.
 */
package com.cylano.official.news.detail

import com.cylano.official.news.model.Gallery

internal object GalleryFilter: (Gallery) -> Boolean {
    override fun invoke(gallery: Gallery) = gallery.images.isNotEmpty()
}
