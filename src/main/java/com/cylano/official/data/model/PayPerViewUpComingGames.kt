/*
 * Holds the package list, the purchased package strings, a JWT token and the loading state, with
 * showPackages defaulting to true.
 */
package com.cylano.official.data.model

data class PayPerViewUpComingGames(
    val packages: List<PayPerViewItem>?,
    val purchasedPackages: List<String>?,
    val showPackages: Boolean = true,
    val loadingState: LoadingState,
    val jwtToken: String?
)
