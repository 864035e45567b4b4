/*
 * Birth date, gender and place fields; every one has a default value.
 */
package com.cylano.official.data.model

data class GigyaSsoProfile(
    val birthYear: Int = 1991,
    val birthMonth: Int = 1,
    val birthDay: Int = 1,
    val gender: String = "",
    val city: String = "",
    val country: String = ""
)
