/*
 * Holds one product decoded with kotlinx.serialization; every field is a string, and was defaults
 * to null when missing.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val changed: String,
    val created: String,
    val image_link: String,
    val link: String,
    val price: String,
    val was: String? = null,
    val product_id: String,
    val title: String,
    val widget: String
)
