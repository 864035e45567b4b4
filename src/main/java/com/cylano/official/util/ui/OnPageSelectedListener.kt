package com.cylano.official.util.ui

import androidx.viewpager.widget.ViewPager

/**
 * This is a custom implementation of ViewPager.OnPageChangeListener to extend the generic
 * definition of OnPageSelected to accept a lambda function as callback.
 */
class OnPageSelectedListener(val tag: String? = "no tag", private val onPageChanged: (Int) -> Unit) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        // Not implemented for now
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Not implemented for now
    }

    /**
     * Only selection is forwarded; scroll and scroll-state events are ignored, so the callback
     * fires once per settled page, not during swipes.
     */
    override fun onPageSelected(position: Int) {
        onPageChanged(position)
    }
}
