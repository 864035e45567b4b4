/*
 * Navigates to the user profile destination through the activity's setNavigation, passing its nav
 * controller and current intent.
 */
package com.cylano.official.main

import com.cylano.official.R

internal class MainActivityOpenUserProfile(val activity: MainActivity) : () -> Unit {
    override fun invoke() = activity.setNavigation(activity.navController, activity.intent, R.id.userProfileActivity)
}
