/*
 * Binds one first-team player row: the player object goes to the data binding, then the portrait
 * and flag load from its URLs.
 */
package com.cylano.official.team

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.data.model.Player
import com.cylano.official.databinding.ItemFirstTeamPlayerBinding
import com.cylano.official.util.extensions.loadImage
import kotlinx.android.extensions.LayoutContainer

class FirstTeamPlayerHolder(val binding: ItemFirstTeamPlayerBinding) :
    RecyclerView.ViewHolder(binding.root), LayoutContainer {

    fun bind(_player: Player) {
        binding.player = _player
        binding.imagePlayer.loadImage(_player.imageUrl)
        binding.imageFlag.loadImage(_player.flagUrl)
    }

    /**
     * Gives LayoutContainer the same root view the holder was built on.
     */
    override val containerView: View?
        get() = binding.root
}
