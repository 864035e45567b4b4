/*
 * Wraps a list of Chant and, unlike Chant, is not parcelable.
 */
package com.cylano.official.data.model

data class Chants(
    val chants: List<Chant>
)
