/*
 * Builds the bottom-nav state from the entry's destination, the destination of the previous
 * back-stack entry (null if there is none), and the hide flag.
 */
package com.cylano.official.main

import androidx.navigation.NavBackStackEntry

internal suspend fun uiInfoBottomNav(
    activity: MainActivity,
    entry: NavBackStackEntry,
    hideBottomNav: Boolean
): MainActivity.UiInfoBottomNav {

    return MainActivity.UiInfoBottomNav(
        entry.destination,
        activity.navController.previousBackStackEntry?.destination,
        hideBottomNav
    )
}
