/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner; null or another type makes the cast
 * throw.
 */
package com.cylano.official.sports_talk.comments

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("UNCHECKED_CAST")
internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
