/*
 * Extends the Gigya SDK account with an optional GigyaData payload, null by default.
 */
package com.cylano.official.data.model

import com.gigya.android.sdk.account.models.GigyaAccount

data class GigyaAccountWithData(var data: GigyaData? = null): GigyaAccount()
