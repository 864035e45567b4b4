package com.quatato.mobile.optout

/**
 * What a user who has not opted out still allows; CITY_COUNTRY_DETECTION lets the server derive
 * city and country from the request.
 */
enum class OneOptInOptions {
    CITY_COUNTRY_DETECTION,
}
