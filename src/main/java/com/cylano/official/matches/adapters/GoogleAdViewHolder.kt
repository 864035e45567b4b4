/*
 * Loads a banner ad into the row on each bind. The listener callbacks show the row when an ad
 * arrives and hide it when loading fails. Opening the ad reports an analytics event.
 */
package com.cylano.official.matches.adapters

import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.analytics.AnalyticsLifecycleHelper
import com.cylano.official.databinding.GoogleAdFixtureBinding
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.visible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

class GoogleAdViewHolder(
    val binding: GoogleAdFixtureBinding,
    val analyticsLifecycleHelper: AnalyticsLifecycleHelper
) : RecyclerView.ViewHolder(binding.root) {

  fun bind() {
    binding.fixtureAd.loadAd(AdRequest.Builder().build())
    // The listener is replaced on each bind, so only the latest callbacks control the row's
    // visibility.
    binding.fixtureAd.adListener = object : AdListener() {
      override fun onAdLoaded() {
        Timber.tag("~!").d("onAdLoaded:")
        super.onAdLoaded()
        binding.root.visible()
      }

      override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Timber.tag("~!").d("onAdFailedToLoad: $loadAdError")
        binding.root.gone()
      }

      override fun onAdOpened() {
        super.onAdOpened()
        analyticsLifecycleHelper.trackEvent("ad.banner_click")
      }
    }
  }
}
