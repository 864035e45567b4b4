/*
 * Shows one gallery image and its caption, both read from the arguments that newInstance sets. The
 * progress bar runs while loadImage works. Its callback, passed through runIfStarted, stops the
 * progress bar and reveals the caption, so the caption stays hidden until that callback runs.
 */
package com.cylano.official.gallery

import android.os.Bundle
import android.view.View

import com.cylano.official.R
import com.cylano.official.databinding.FragmentGalleryImageBinding
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.util.extensions.runIfStarted
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.visible

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryImageFragment : Hilt_GalleryImageFragment(R.layout.fragment_gallery_image) {

    /**
     * Bound to the view inflated from fragment_gallery_image, which the layout id passed to the
     * superclass constructor supplies.
     */
    private val binding by viewBinding(FragmentGalleryImageBinding::bind)

    /**
     * Every image page reports the same screen name, and the class name is its simple class name.
     */
    override val screenNameForTracking: String? = "Gallery"
    override val screenClassForTracking: String? = javaClass.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            dottedProgressBar.setInProgress(true)
            // A missing URL argument falls back to an empty string before being passed to
            // loadImage.
            imageView.loadImage(getImageUrl(arguments)) {
                runIfStarted {
                    dottedProgressBar.setInProgress(false)
                    // Null when the arguments hold no caption, and the text view then shows
                    // nothing.
                    captionTextView.text = arguments?.getImageCaption()
                    captionTextView.visible()
                }
            }
        }
    }

    private fun getImageUrl(bundle: Bundle?): String {
        return bundle?.getString(ARG_IMAGE_URL) ?: ""
    }

    /**
     * Reads the caption with the same key that newInstance writes.
     */
    internal fun Bundle.getImageCaption() = getString(ARG_IMAGE_CAPTION)

    companion object {
        /**
         * Use this factory method to create a new GalleryImageFragment.
         *
         * @return A new instance of GalleryImageFragment.
         */
        fun newInstance(imageUrl: String, caption: String) =
            GalleryImageFragment().apply {
                // Stored as fragment arguments, so an instance that the framework recreates finds
                // its URL and caption again.
                arguments = Bundle().apply {
                    putString(ARG_IMAGE_URL, imageUrl)
                    putString(ARG_IMAGE_CAPTION, caption)
                }
            }
    }
}

/**
 * Keys shared by newInstance and the getters; changing one side alone breaks the lookup.
 */
private const val ARG_IMAGE_URL = "IMAGE_URL"
private const val ARG_IMAGE_CAPTION = "IMAGE_CAPTION"
