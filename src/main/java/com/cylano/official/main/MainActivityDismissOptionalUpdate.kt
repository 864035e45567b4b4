/*
 * A singleton callback that does nothing when invoked and returns Unit.
 */
package com.cylano.official.main

internal object MainActivityDismissOptionalUpdate : () -> Unit {
    override fun invoke() = Unit
}
