/*
 * Full-screen image gallery. It reads a Gallery parcelable from the launching intent and gives its
 * images to a pager adapter that makes one fragment per image. It keeps a page-of-total indicator
 * in step with the pager, and the close button finishes the activity.
 */
package com.cylano.official.gallery

import android.content.Intent
import android.os.Bundle

import com.cylano.official.R
import com.cylano.official.databinding.ActivityGalleryBinding
import com.cylano.official.news.model.Gallery
import com.cylano.official.util.ui.OnPageSelectedListener

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {

    val binding by lazy { ActivityGalleryBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener { finish() }

        val viewPager = binding.viewPager
        val adapter = GalleryPagerAdapter(supportFragmentManager)

        val gallery = getGallery(intent)
        // If the extra or its image list is missing, the adapter stays empty with a count of 0.
        gallery?.images?.let {
            adapter.setImages(it)
        }

        viewPager.adapter = adapter
        // The listener reports each settled page.
        viewPager.addOnPageChangeListener(OnPageSelectedListener(onPageChanged = { onPageChanged(it) }))
        // Sets the indicator for the first page by hand, since nothing has called the listener
        // yet.
        onPageChanged(0)
    }

    private fun onPageChanged(position: Int) {
        // Positions start at zero, so position 0 in a gallery of 5 images is formatted with 1 and
        // 5.
        binding.pageIndicatorTextView.text = getString(
            R.string.gallery_page_indicator,
            position + 1,
            binding.viewPager.adapter?.count
        )
    }

    private fun getGallery(intent: Intent): Gallery? {
        // Returns null when the intent carries no GALLERY_KEY extra.
        return intent.getParcelableExtra(GALLERY_KEY)
    }
}

const val GALLERY_KEY = "GALLERY_KEY"
