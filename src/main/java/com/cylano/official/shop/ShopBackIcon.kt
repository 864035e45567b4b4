/*
 * Draws the Material filled back arrow in fixed white, with "Back" as its accessibility
 * description, and takes no parameters.
 */
package com.cylano.official.shop

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun ShopBackIcon() {
    Icon(Icons.Filled.ArrowBack, "Back", tint = Color.White)
}
