/*
 * Serializable metadata record where only id is required; every other field defaults to null.
 */
package com.cylano.official.data.model

import java.io.Serializable

data class MetaData(
    val description: String? = null,
    val id: String,
    val name: String? = null,
    val target: String? = null,
    val title: String? = null
) : Serializable
