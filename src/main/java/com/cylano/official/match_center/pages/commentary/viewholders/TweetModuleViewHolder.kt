/*
 * Fills an embedded tweet row with avatar, first attached image, names and text, and makes the
 * whole row open the tweet link in a browser.
 */
package com.cylano.official.match_center.pages.commentary.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ItemMatchCenterEventTweetBinding
import com.cylano.official.match_center.pages.commentary.modules.TweetModule
import com.cylano.official.util.extensions.loadImage
import org.jetbrains.anko.browse

class TweetModuleViewHolder(val binding: ItemMatchCenterEventTweetBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(event: TweetModule) = with(binding) {
        itemMatchEventTweetAvatar.loadImage(event.avatarUrl)
        // Only the first image is shown; a null or empty list passes an empty string.
        itemMatchEventTweetImage.loadImage(event.images?.firstOrNull() ?: "")
        itemMatchEventTweetTextDisplayName.text = event.displayName
        itemMatchEventTweetTextUserName.text = event.username
        itemMatchEventTweetText.text = event.text

        root.setOnClickListener {
            // Rows without a url still get a listener, but tapping them does nothing.
            if (event.url != null) {
                root.context.browse(event.url)
            }
        }
    }
}
