/*
 * Lists what an app can opt into; city and country detection is currently the only option.
 */
package com.quatato.android.api.optout

@Deprecated(
    "This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.optout.OneOptInOptions instead."
)
enum class OptInOptions {
    CITY_COUNTRY_DETECTION,
}
