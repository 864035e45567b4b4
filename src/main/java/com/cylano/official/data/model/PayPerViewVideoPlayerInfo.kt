/*
 * Pairs a nullable embed code with a nullable token in one value.
 */
package com.cylano.official.data.model

data class PayPerViewVideoPlayerInfo(
    val embedCode: String?,
    val ksToken: String?
)
