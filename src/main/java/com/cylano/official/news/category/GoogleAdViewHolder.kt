package com.cylano.official.news.category

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ModuleHomeGoogleAdBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * The ad slot of a news list: a banner is loaded into the container, which shows only once an ad
 * has loaded and stays hidden when none comes.
 */
class GoogleAdViewHolder(val binding: ModuleHomeGoogleAdBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(modulePosition: Int) {
        val container = binding.layoutGoogleAdView
        container.isVisible = false
        container.removeAllViews()
        val adView = AdView(container.context)
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                container.isVisible = true
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                container.isVisible = false
            }
        }
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
