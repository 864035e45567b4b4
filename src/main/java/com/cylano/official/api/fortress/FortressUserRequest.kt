/*
 * Bundles a FortressRequestHeader with an ExternalRef string, keeping both capitalised property
 * names.
 */
package com.cylano.official.api.fortress

data class FortressUserRequest(
    val RequestHeader: FortressRequestHeader,
    val ExternalRef: String
)
