/*
 * Gives the ViewModelStore of the lazily supplied owner, resolving that owner on the first invoke.
 */
package com.cylano.official.sports_talk.comments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
