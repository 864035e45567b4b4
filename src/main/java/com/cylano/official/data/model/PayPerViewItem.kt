/*
 * Pairs one pay-per-view package with whether it was purchased.
 */
package com.cylano.official.data.model

data class PayPerViewItem(
    val ppvPackage: PayPerViewPackagesResponse.Package,
    val purchased: Boolean
)
