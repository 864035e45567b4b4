/*
 * Fills one image-event row from an ImageModule: the image from imageUrl and an optional caption
 * underneath.
 */
package com.cylano.official.match_center.pages.playbyplay.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.match_center.pages.playbyplay.modules.ImageModule
import com.cylano.official.util.extensions.loadImage
import kotlinx.android.extensions.LayoutContainer

class ImageModuleViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun onBind(event: ImageModule) {
        containerView.findViewById<ImageView>(R.id.itemMatchCenterEventImage).loadImage(event.imageUrl)
        containerView.findViewById<TextView>(R.id.itemMatchCenterEventImageTextComment).text =
                if (event.text.isNotEmpty()) event.text else ""
        // An empty text hides the caption with GONE, so it takes no space; both values are set on
        // each bind because a recycled holder may still hold the last row's caption state.
        containerView.findViewById<TextView>(R.id.itemMatchCenterEventImageTextComment).visibility =
                if (event.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
