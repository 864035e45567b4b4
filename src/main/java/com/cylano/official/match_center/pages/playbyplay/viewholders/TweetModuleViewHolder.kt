/*
 * Fills one embedded-tweet row from a TweetModule: avatar, first attached image, display and user
 * names, the text, and a tap handler that opens the event's url.
 */
package com.cylano.official.match_center.pages.playbyplay.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.match_center.pages.playbyplay.modules.TweetModule
import com.cylano.official.util.extensions.loadImage
import kotlinx.android.extensions.LayoutContainer
import org.jetbrains.anko.browse

class TweetModuleViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun onBind(event: TweetModule) {
        containerView.findViewById<ImageView>(R.id.itemMatchEventTweetAvatar).loadImage(event.avatarUrl)
        // Only the first entry of images is shown; an empty list still calls loadImage, with an
        // empty string.
        containerView.findViewById<ImageView>(R.id.itemMatchEventTweetImage).loadImage(event.images.firstOrNull() ?: "")
        containerView.findViewById<TextView>(R.id.itemMatchEventTweetTextDisplayName).text = event.displayName
        containerView.findViewById<TextView>(R.id.itemMatchEventTweetTextUserName).text = event.username
        containerView.findViewById<TextView>(R.id.itemMatchEventTweetText).text = event.text
        // Replaced on every bind, so a tap on a reused row opens the currently bound event's url
        // through Anko's browse.
        containerView.setOnClickListener { it.context.browse(event.url) }
    }
}
