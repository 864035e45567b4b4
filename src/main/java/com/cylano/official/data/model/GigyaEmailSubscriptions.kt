/*
 * Holds email opt-in flags for GigyaData's email_subscriptions object.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class GigyaEmailSubscriptions(
    @SerializedName("club_commerical_opt_in") val clubCommericalOptIn: Boolean = false
)
