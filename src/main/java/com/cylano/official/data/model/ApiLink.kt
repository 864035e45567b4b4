/*
 * Holds a base and a path string, both empty by default.
 */
package com.cylano.official.data.model

data class ApiLink(
    val base: String = "",
    val path: String = "",
)
