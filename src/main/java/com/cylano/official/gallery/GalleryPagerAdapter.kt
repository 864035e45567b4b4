/*
 * Pager adapter that builds a fresh GalleryImageFragment for each position from the image list it
 * holds. setImages replaces that list and tells the pager to refresh.
 */
package com.cylano.official.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.cylano.official.news.model.Image

class GalleryPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    private val images = arrayListOf<Image>()

    /**
     * Position must lie between 0 and getCount() minus 1, or the list lookup throws.
     */
    override fun getItem(position: Int): Fragment {
        return GalleryImageFragment.newInstance(
            images[position].url,
            images[position].caption
        )
    }

    override fun getCount(): Int {
        return images.size
    }

    /**
     * Copies the given list into the held list, so later changes to the caller's list do not
     * affect the pager.
     */
    fun setImages(images: List<Image>) {
        this.images.clear()
        this.images.addAll(images)
        // Makes the pager read getCount again and rebuild its pages for the new list.
        this.notifyDataSetChanged()
    }
}
