/*
 * Shows notification categories in a RecyclerView, one row per category with a title, an optional
 * subtitle, a section header and a switch. ListAdapter diffs each submitted list with
 * DiffCallback. onCreateViewHolder inflates a row and gives it the shared onToggled callback, and
 * onBindViewHolder fills it from the item at that position. Switch clicks go back to onToggled
 * with the category and the switch, so the caller decides what a toggle does.
 */
package com.cylano.official.menu.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.data.model.SwrveNotificationCategory
import com.cylano.official.databinding.ItemNotificationOptionBinding
import com.cylano.official.util.openSystemNotificationSettings
import com.cylano.official.util.extensions.areNotificationsDisabled
import com.cylano.official.util.extensions.capitalizeFirstLetter
import com.cylano.official.util.extensions.debugToast
import com.google.android.material.materialswitch.MaterialSwitch

class NotificationAdapter(
    private val onToggled: (SwrveNotificationCategory, MaterialSwitch) -> Unit
) : ListAdapter<SwrveNotificationCategory, NotificationAdapter.ViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<SwrveNotificationCategory>() {
        /**
         * Rows are matched by pushTag, so a category keeps its row when its other fields change;
         * two items with the same tag count as one item.
         */
        override fun areItemsTheSame(
            oldItem: SwrveNotificationCategory,
            newItem: SwrveNotificationCategory
        ) = oldItem.pushTag == newItem.pushTag

        /**
         * Any difference by equals makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(
            oldItem: SwrveNotificationCategory,
            newItem: SwrveNotificationCategory
        ) = oldItem == newItem
    }

    class ViewHolder(
        val binding: ItemNotificationOptionBinding,
        private val onToggled: (SwrveNotificationCategory, MaterialSwitch) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: SwrveNotificationCategory) {
            // The row tagged ALL_NOTIFICATIONS_TAG acts as the master toggle.
            val isMasterToggle = category.pushTag == "ALL_NOTIFICATIONS_TAG"

            // The master toggle is only shown as on when system notifications are allowed
            val isSwitchOn = if (isMasterToggle) {
                // For example, with enabled true but system notifications off, the switch is drawn
                // off.
                !binding.root.context.areNotificationsDisabled() && category.enabled
            } else {
                category.enabled
            }

            binding.optionCategory.text = category.sectionTitle.capitalizeFirstLetter()
            binding.optionTitle.text = category.title
            binding.optionSubtitle.text = category.description
            binding.optionSubtitle.isVisible = category.description.isNotBlank()
            binding.optionSwitch.isChecked = isSwitchOn

            // A row with a section title shows it as a header and hides the divider, and a row
            // without one shows the divider, so exactly one of the two is visible.
            binding.optionCategory.isVisible = category.sectionTitle.isNotEmpty()
            binding.divider.isVisible = category.sectionTitle.isEmpty()

            // Toggle Listener
            binding.optionSwitch.setOnClickListener {
                onToggled(category, binding.optionSwitch)
            }
        }

        companion object {
            private fun onDebugOptionClick(binding: ItemNotificationOptionBinding) {
                binding.root.context.debugToast("Debug option only")
                openSystemNotificationSettings(binding.root.context)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotificationOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onToggled)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
