/*
 * Wraps a nullable regex string for an allowed interaction, so null is accepted.
 */
package com.quatato.android.domain.features.interactions

data class AllowedInteraction(
    val regex: String?
)
