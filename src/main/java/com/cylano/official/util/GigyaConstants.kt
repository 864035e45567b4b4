/*
 * Groups the keys for passing registration and profile data, social login provider names, signup
 * limits, and server and credential settings for the account service.
 */
package com.cylano.official.util

object GigyaConstants {
    const val PROFILE_KEY = "PROFILE_KEY"
    const val EMAIL_KEY = "EMAIL_KEY"

    const val PASSWORD_KEY = "PASSWORD_KEY"
    const val REG_TOKEN_KEY = "REG_TOKEN_KEY"
    const val FIRST_NAME_KEY = "FIRST_NAME_KEY"
    const val LAST_NAME_KEY = "LAST_NAME_KEY"
    const val SSO_REG_TOKEN_KEY = "SSO_REG_TOKEN_KEY"
    /**
     * Minimum user age in years accepted at signup.
     */
    const val MINIMUM_AGE = 13
    /**
     * Minimum password length, counted in characters.
     */
    const val MIN_PASSWORD_CHARACTER = 6
    const val FACEBOOK = "facebook"
    const val TWITTER = "twitter"
    const val GOOGLEPLUS = "googleplus"

    const val GIGYA_SERVER = "eu1.gigya.com"

    const val GIGYA_API_KEY = "apikey"
    const val GIGYA_USER_KEY = "userkey"
    const val GIGYA_USER_SECRET = "secret"
}
