package com.cylano.official.sports_talk.comments

import com.cylano.official.R
import com.cylano.official.databinding.FragmentCommentsBinding
import com.cylano.official.util.extensions.getColorCompat

/**
 * Listens to send button enabled state changes and updates the icon appearance.
 * Changes icon to primary red when enabled, gray when disabled.
 *
 * @property binding The fragment binding instance
 * @property fragment The [CommentsFragment] instance
 */
class SendIconEnabledListener(
    private val binding: FragmentCommentsBinding,
    private val fragment: CommentsFragment
) : (Boolean) -> Unit {
    
    override fun invoke(isEnabled: Boolean) {
        // requireContext throws if the fragment is no longer attached when the state changes.
        val iconColor = if (isEnabled) R.color.primaryRed else R.color.gray
        binding.sendIcon.setColorFilter(fragment.requireContext().getColorCompat(iconColor))
        // Tint and enabled flag are set together, so the icon's look always matches whether it can
        // be pressed.
        binding.sendIcon.isEnabled = isEnabled
    }
}
