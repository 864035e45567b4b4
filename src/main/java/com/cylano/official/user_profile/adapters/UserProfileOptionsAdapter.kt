/*
 * Shows profile options as cards, each with a title and an icon loaded from a URL, and passes the
 * tapped option to onClicked. An inactive option is drawn at half opacity with a flat card, has
 * clicks disabled and shows the maintenance label. ListAdapter diffs updates by id and equality.
 */
package com.cylano.official.user_profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.UserProfileOption
import com.cylano.official.databinding.ItemUserProfileOptionBinding
import com.cylano.official.util.extensions.setImageFromUrl

class UserProfileOptionsAdapter(private val onClicked: (UserProfileOption) -> Unit): ListAdapter<UserProfileOption, UserProfileOptionsAdapter.ViewHolder>(DiffCallback) {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		ViewHolder(ItemUserProfileOptionBinding.inflate(LayoutInflater.from(parent.context),parent,false),onClicked)

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	class ViewHolder(val binding:ItemUserProfileOptionBinding,private val onClicked: (UserProfileOption) -> Unit):RecyclerView.ViewHolder(binding.root) {
		fun bind(option: UserProfileOption) {
			// Inactive options are drawn at 0.5 alpha and active ones at 1; the same value is
			// applied to both the icon and the label.
			val alpha = if (option.active) 1f else .5f
			binding.label.setText(option.title)
			// Falls back to the PNG icon, then to the bundled crest
			binding.icon.setImageFromUrl(option.icons.svg,
				onError = { _, _ ->
					binding.icon.setImageFromUrl(option.icons.png,{ _, _ ->
						binding.icon.setImageResource(R.drawable.arsenal_creast_red_opaque)
					})
				},
				isSvgImage = true)
			binding.card.setCardElevation(if (option.active) 5F else 0f)
			binding.card.setOnClickListener { onClicked(option) }
			// The click listener is attached in every case, but disabling the card keeps clicks on
			// inactive options from reaching it.
			binding.card.isEnabled = option.active
			binding.icon.alpha = alpha
			binding.label.alpha = alpha
			binding.maintenaceLabel.isVisible = !option.active
		}
	}

	companion object DiffCallback : DiffUtil.ItemCallback<UserProfileOption>(){
		/**
		 * Because contents are compared with equals, an option that changes only its active flag
		 * is rebound and restyled.
		 */
		override fun areItemsTheSame(oldItem: UserProfileOption, newItem: UserProfileOption) = oldItem.id == newItem.id

		override fun areContentsTheSame(oldItem: UserProfileOption, newItem: UserProfileOption) = oldItem == newItem
	}

}
