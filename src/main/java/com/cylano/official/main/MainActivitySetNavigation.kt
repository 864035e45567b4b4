/*
 * Navigates the controller to a destination id, adding a one-entry argument bundle when a
 * key/value pair is given.
 */
package com.cylano.official.main

import androidx.core.os.bundleOf
import androidx.navigation.NavController

internal suspend fun navigateTo(
    destination: Int?,
    data: Pair<String, String?>?,
    navController: NavController
) {
    when {
        // A null destination means no navigation.
        destination == null -> Unit
        data != null -> navController.navigate(destination, bundleOf(data))
        else -> navController.navigate(destination)
    }
}
