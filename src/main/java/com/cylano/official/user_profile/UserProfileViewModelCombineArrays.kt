/*
 * Each call returns a fresh null-filled array with one slot per held flow.
 */
package com.cylano.official.user_profile

import kotlinx.coroutines.flow.Flow

internal class UserProfileViewModelCombineArrays(private val flows: Array<Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
