/*
 * Shows a hospitality menu whose four buttons each open an in-app web page through
 * WebViewBuilder.loadWebView. Each page's URL and title come from a pair in WebViewConstants, with
 * the URL as first and the title as second. The click listeners are attached in onViewCreated,
 * after the view binding can reach the inflated layout. The fragment also supplies a screen name
 * and class name for tracking.
 */
package com.cylano.official.arsenal_hospitality

import android.os.Bundle
import android.view.View

import com.cylano.official.R
import com.cylano.official.databinding.FragmentArsenalHospitalityBinding
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.webview.WebViewBuilder
import com.cylano.official.webview.WebViewConstants

import dagger.hilt.android.AndroidEntryPoint

/**
 * This annotation lets Hilt inject into this fragment.
 */
@AndroidEntryPoint
class ArsenalHospitalityFragment : Hilt_ArsenalHospitalityFragment(R.layout.fragment_arsenal_hospitality) {

    /**
     * This fixed label identifies the screen in tracking events.
     */
    override val screenNameForTracking = "Menu - Hospitality"

    /**
     * This resolves at runtime to ArsenalHospitalityFragment, or to the name of a subclass if one
     * is used.
     */
    override val screenClassForTracking = this::class.java.simpleName

    /**
     * The binding is tied to the root view inflated from fragment_arsenal_hospitality, so it is
     * usable only while that view exists.
     */
    private val binding by viewBinding(FragmentArsenalHospitalityBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Go to Matchday Experience webview page
        binding.buttonMatchDayExperience.setOnClickListener {
            // requireActivity throws when the fragment is not attached, but clicks can only arrive
            // while its view is showing.
            WebViewBuilder.loadWebView(
                url = WebViewConstants.ARSENAL_MATCHDAY_EXPERIENCE.first,
                title = WebViewConstants.ARSENAL_MATCHDAY_EXPERIENCE.second,
                context = requireActivity()
            )
        }

        // Go to Platinum Membership webview page
        binding.buttonPlatinumMembership.setOnClickListener {
            WebViewBuilder.loadWebView(
                url = WebViewConstants.ARSENAL_PLATINUM_MEMBERSHIP.first,
                title = WebViewConstants.ARSENAL_PLATINUM_MEMBERSHIP.second,
                context = requireActivity()
            )
        }

        // Go to Avenell Club webview page
        binding.buttonAvenellClub.setOnClickListener {
            WebViewBuilder.loadWebView(
                url = WebViewConstants.ARSENAL_AVENELL_CLUB.first,
                title = WebViewConstants.ARSENAL_AVENELL_CLUB.second,
                context = requireActivity()
            )
        }

        // Go to Executive Boxes webview page
        binding.buttonExecutiveBoxes.setOnClickListener {
            WebViewBuilder.loadWebView(
                url = WebViewConstants.ARSENAL_EXECUTIVE_BOXES.first,
                title = WebViewConstants.ARSENAL_EXECUTIVE_BOXES.second,
                context = requireActivity()
            )
        }
    }

    /**
     * TAG is a fixed string and not a computed class name. It can identify this fragment, for
     * example when it is added with newInstance.
     */
    companion object {
        const val TAG: String = "ArsenalHospitalityFragment"
        fun newInstance() = ArsenalHospitalityFragment()
    }
}
