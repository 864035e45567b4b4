/*
 * Gson fills players from the JSON key "p", defaulting to an empty list.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class PlayerList(@SerializedName("p")
                      var players: List<ApiPlayer> = emptyList())
