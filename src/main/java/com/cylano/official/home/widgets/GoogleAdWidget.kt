/*
 * Creates an AdView in onCreateView, adds it to the layout's container and starts loading at once,
 * with the listener toggling the module's visibility. The AdView is kept in adView so onDetached
 * can destroy it.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.cylano.official.databinding.ModuleHomeGoogleAdBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Home module holding one Google Ad Manager banner of the given unit and size. The module stays
 * hidden until an ad has loaded, and hides again when loading fails.
 */
class GoogleAdWidget(
    private val adUnitId: String,
    private val adSize: AdSize
) : Widget() {
    lateinit var binding: ModuleHomeGoogleAdBinding
    private var adView: AdView? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = ModuleHomeGoogleAdBinding.inflate(inflater, parent, false)
        // Hidden before the request goes out, so the empty slot takes no space while the ad loads.
        binding.root.isVisible = false
        val ad = AdView(parent.context).apply {
            adUnitId = this@GoogleAdWidget.adUnitId
            setAdSize(this@GoogleAdWidget.adSize)
            // The listener is attached before loadAd, so the result of this load always reaches
            // it.
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    binding.root.isVisible = true
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    binding.root.isVisible = false
                }
            }
        }
        adView = ad
        binding.layoutGoogleAdView.addView(ad)
        // A default request with no extra parameters.
        ad.loadAd(AdRequest.Builder().build())
        return binding.root
    }

    override fun onDetached() {
        // Does nothing when onCreateView never ran, as adView is then null.
        adView?.destroy()
    }
}
