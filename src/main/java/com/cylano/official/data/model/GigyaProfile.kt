package com.cylano.official.data.model

/**
 * Gigya user profile.
 */
data class GigyaProfile(
    val age: Int = 0,
    val birthYear: Int = 1991,
    val birthMonth: Int = 1,
    val birthDay: Int = 1,
    val gender: String = "",
    val email: String = "",
    val city: String = "",
    val country: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val zip: String = ""
)
