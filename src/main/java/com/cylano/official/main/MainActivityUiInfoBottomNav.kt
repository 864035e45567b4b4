package com.cylano.official.main

import androidx.navigation.NavBackStackEntry

private suspend fun uiInfoBottomNav(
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
