/*
 * Binds an ImageModule row by loading its image from a URL and setting the caption beneath it.
 */
package com.cylano.official.match_center.pages.commentary.viewholders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.databinding.ItemMatchCenterEventImageBinding
import com.cylano.official.match_center.pages.commentary.modules.ImageModule
import com.cylano.official.util.extensions.loadImage

class ImageModuleViewHolder(val binding: ItemMatchCenterEventImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

  fun onBind(event: ImageModule) {
    with(binding) {
      itemMatchCenterEventImage.loadImage(event.imageUrl)
      itemMatchCenterEventImageTextComment.text = event.text

      // An empty caption is collapsed so the row shows only the image.
      itemMatchCenterEventImageTextComment.isVisible = event.text.isNotEmpty()
    }
  }
}
