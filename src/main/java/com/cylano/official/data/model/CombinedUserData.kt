/*
 * Holds an arsenal user and a fortress user; either may be null.
 */
package com.cylano.official.data.model

import com.cylano.official.api.fortress.FortressUser

data class CombinedUserData(
    val arsenalUser: ArsenalUser?,
    val fortressUser: FortressUser?
)
