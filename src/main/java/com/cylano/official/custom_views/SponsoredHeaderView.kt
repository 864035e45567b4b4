/*
 * Fills four image slots with sponsor logos, chosen by each sponsor's position value, and opens a
 * sponsor's page on tap. setSponsors picks the sponsor for each of positions 1 to 4 and passes it
 * to setSponsorDetails. That method loads the image, sets the description, and wires a click that
 * opens a web view and then reports the sponsor's name to the caller.
 */
package com.cylano.official.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylano.official.data.model.Sponsor
import com.cylano.official.databinding.ItemSponsorBinding
import com.cylano.official.util.extensions.loadImage
import com.cylano.official.webview.WebViewBuilder

class SponsoredHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: ItemSponsorBinding =
            ItemSponsorBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSponsors(sponsors: List<Sponsor>, clickListener: (String) -> Unit) {
        // Sponsors with any other position are ignored. If two share a position, the stable sort
        // keeps the one earlier in the input first, so that one is shown.
        sponsors.sortedBy { it.position }.also {
            setSponsorDetails(
                    binding.firstSponsor,
                    sponsor = it.firstOrNull { sponsor -> sponsor.position == 1 },
                    clickListener
            )
            setSponsorDetails(
                    binding.secondSponsor,
                    sponsor = it.firstOrNull { sponsor -> sponsor.position == 2 },
                    clickListener
            )
            setSponsorDetails(
                    binding.thirdSponsor,
                    sponsor = it.firstOrNull { sponsor -> sponsor.position == 3 },
                    clickListener
            )
            setSponsorDetails(
                    binding.fourthSponsor,
                    sponsor = it.firstOrNull { sponsor -> sponsor.position == 4 },
                    clickListener
            )
        }
    }

    private fun setSponsorDetails(
            view: ImageView,
            sponsor: Sponsor?,
            clickListener: (String) -> Unit
    ) {
        // A null sponsor leaves the slot untouched, so an image and listener set by an earlier
        // call stay in place.
        sponsor?.run {
            view.loadImage(image)
            view.contentDescription = name
            view.setOnClickListener {
                WebViewBuilder.loadWebView(name, url, context)
                clickListener.invoke(name)
            }
        }
    }
}
