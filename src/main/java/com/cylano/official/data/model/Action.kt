/*
 * Records whether one user has applied a given reaction, serialized with kotlinx.serialization.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Action(
    val userid: String,
    val reaction: String,
    val reacted: Boolean
)
