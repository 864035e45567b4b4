/*
 * Packs three loading flags into a Triple, keeping their given order.
 */
package com.cylano.official.user_profile

internal class UserProfileViewModelLoadingState {
    operator fun invoke(first: Boolean, second: Boolean, third: Boolean) = Triple(first, second, third)
}
