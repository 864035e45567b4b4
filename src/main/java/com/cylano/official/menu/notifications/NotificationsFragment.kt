/*
 * Shows the notification settings screen as a list of categories, each with a switch, filled from
 * the view model's live category list. Each switch change is routed by the category's pushTag to
 * one of three view model calls. A banner appears whenever the view model reports that
 * notifications are not shown. Setup runs once per view in onViewCreated, and both observers are
 * tied to the view lifecycle, so they stop when the view is destroyed.
 */
package com.cylano.official.menu.notifications

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.cylano.official.R
import com.cylano.official.databinding.FragmentNotificationsBinding
import com.cylano.official.global.ArsenalConstants
import com.cylano.official.util.extensions.areNotificationsDisabled
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.openSystemNotificationSettings
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment(R.layout.fragment_notifications) {

    companion object {
        const val TAG = "NotificationsFragment"
        /**
         * These tags are matched against each category's pushTag in the adapter callback; a
         * category with any other tag goes to the per-category handler.
         */
        const val ALL_NOTIFICATIONS = "ALL_NOTIFICATIONS_TAG"
        const val NEW_CONTENT_NOTIFICATIONS = "NEW_CONTENT_NOTIFICATIONS_TAG"
    }

    override val screenNameForTracking: String = "Menu - Notifications Page"
    override val screenClassForTracking: String = this::class.java.simpleName
    override val swrveScreenName: String = ArsenalConstants.SwrveEventName.alertsPageView.value

    private val viewModel: NotificationsViewModel by viewModels()
    private val binding: FragmentNotificationsBinding by viewBinding(FragmentNotificationsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    private fun setupUi() {
        val notificationAdapter = NotificationAdapter { category, switch ->
            val isChecked = switch.isChecked
            when (category.pushTag) {
                ALL_NOTIFICATIONS -> {
                   // System notifications are off: send the user to the settings instead of toggling
                   if (requireContext().areNotificationsDisabled()) {
                       openSystemNotificationSettings(requireContext())
                       // Puts the switch back to off, because no preference was changed while
                       // system notifications are disabled.
                       switch.isChecked = false
                   } else {
                       viewModel.enableOrDisableAllNotifications(isChecked)
                   }
                }
                // The state is read from the switch as it stands when the callback runs.
                NEW_CONTENT_NOTIFICATIONS -> viewModel.enableOrDisableNewContentNotifications(isChecked)
                else -> viewModel.enableOrDisableNotificationsForCategory(category, isChecked)
            }
        }
        binding.notificationCategories.adapter = notificationAdapter

        viewModel.notificationsCategories.observe(viewLifecycleOwner) {
            Timber.tag("~!").d("notificationsCategories: $it")
            // Each emission replaces the whole list shown by the adapter.
            notificationAdapter.submitList(it)
        }

        viewModel.showNotifications.observe(viewLifecycleOwner) {
            // The banner shows exactly when the value is false: false makes it visible, true hides
            // it.
            binding.allNotificationsDisabled.isVisible = !it
        }
    }
}
