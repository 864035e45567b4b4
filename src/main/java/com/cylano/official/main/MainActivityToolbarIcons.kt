/*
 * Updates the main toolbar's profile button from user info. It shows an icon when no user is
 * present, and otherwise an avatar card with initials. The button is dimmed to half alpha while
 * syncing. On click, it opens the profile screen after a login check.
 */
package com.cylano.official.main

import android.content.Intent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cylano.official.R
import com.cylano.official.data.model.UserInfoMainActivity
import com.cylano.official.databinding.LayoutToolbarMainActivityBinding
import com.cylano.official.user_profile.UserProfileActivity
import com.cylano.official.util.extensions.checkIfLoggedIn
import com.cylano.official.util.extensions.setImageFromUrl

internal class MainActivityToolbarIcons(
    val binding: LayoutToolbarMainActivityBinding,
    private val activity: MainActivity,
    private val contextActivity: MainActivity
) : (UserInfoMainActivity) -> Unit {
    override fun invoke(info: UserInfoMainActivity) {
        val user = info.user
        // Initials take the first letter of each name, so ada lovelace gives AL after uppercase; a
        // missing user or missing names give an empty string.
        val initials = user?.memberFirstName.orEmpty().take(1) + user?.memberLastName.orEmpty()
            .take(1)

        binding.profile.icon.isVisible = info.user == null
        binding.profile.root.alpha = if (info.syncing) 0.5f else 1f

        binding.profile.icon.setImageResource(R.drawable.ic_logged_in)
        binding.profile.profileIcon.isVisible = true

        // With no avatar URL an empty string is passed, and the lambda hides the image view when
        // setImageFromUrl calls it.
        binding.profile.profileIcon.setImageFromUrl(
            info.avatarUrl ?: "",
            { _, _ -> binding.profile.profileIcon.isGone = true }
        )

        binding.profile.avatarCard.isVisible = info.user != null
        binding.profile.initialsText.isGone = info.user == null

        binding.profile.initialsText.text = initials.uppercase()

        fun openProfileActivity() =
            activity.startActivity(Intent(contextActivity, UserProfileActivity::class.java))

        binding.profile.root.setOnClickListener {
            checkIfLoggedIn(
                activity,
                activity.gigyaHelper,
                activity
            ) { openProfileActivity() }
        }
    }
}
