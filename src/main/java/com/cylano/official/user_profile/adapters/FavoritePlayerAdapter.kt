/*
 * Shows a list of PlayerInfo as tappable cards with a photo and a squad number, and marks the card
 * whose id matches the view model's editableUser favoritePlayerId. ListAdapter diffs each new list
 * through DiffCallback. Every holder gets the shared lifecycle owner and view model when it is
 * created, and it re-observes the user each time it is bound to a player.
 */
package com.cylano.official.user_profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.cylano.official.databinding.ItemFavoritePlayerBinding
import com.cylano.official.user_profile.PlayerInfo
import com.cylano.official.user_profile.UserProfileViewModel

class FavoritePlayerAdapter(
	val lifecycleOwner: LifecycleOwner,
	val viewModel: UserProfileViewModel,
	private val onClicked: (PlayerInfo) -> Unit
) : ListAdapter<PlayerInfo, FavoritePlayerAdapter.PlayerViewHolder>(DiffCallback) {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		PlayerViewHolder(
			lifecycleOwner,
			viewModel,
			ItemFavoritePlayerBinding.inflate(LayoutInflater.from(parent.context),parent,false),
			onClicked
		)

	override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	class PlayerViewHolder(
		val lifecycleOwner: LifecycleOwner,
		val viewModel: UserProfileViewModel,
		val binding: ItemFavoritePlayerBinding,
		private val onClicked: (PlayerInfo) -> Unit): RecyclerView.ViewHolder(binding.root) {
		/**
		 * Converted to LiveData once per holder, so each rebind reuses the same stream.
		 */
		private val editableUser = viewModel.editableUser.asLiveData()

		fun bind(player: PlayerInfo) {
			binding.playerProfile.load(player.image ?: "")
			binding.playerNumber.setText(player.squadNumber)
			// A null or blank squad number hides the whole number badge.
			binding.numberHolder.isVisible = !player.squadNumber.isNullOrBlank()
			binding.root.setOnClickListener { onClicked(player) }

			// Drops the observer added by the previous bind; otherwise a recycled holder would
			// keep an observer for its old player that could overwrite the check mark for the new
			// one.
			editableUser.removeObservers(lifecycleOwner)
			editableUser
				.observe(lifecycleOwner) { user ->
					val favorite = user?.favoritePlayerId == player.id
					binding.selectedBlur.isVisible = favorite
					binding.selectedCheckMark.isVisible = favorite
				}
		}
	}

	companion object DiffCallback : DiffUtil.ItemCallback<PlayerInfo>(){
		/**
		 * Rows match by id; areContentsTheSame then uses equals to decide whether the row is
		 * redrawn.
		 */
		override fun areItemsTheSame(oldItem: PlayerInfo, newItem: PlayerInfo) = oldItem.id == newItem.id

		override fun areContentsTheSame(oldItem: PlayerInfo, newItem: PlayerInfo) = oldItem == newItem
	}

}
