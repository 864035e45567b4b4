/*
 * Groups alert types under one section; only sectionCategory must be supplied.
 */
package com.cylano.official.data.model

data class AlertSection(
    val sectionTitle: String = "",
    val sectionCategory: String,
    val types: List<AlertType> = emptyList()
)
