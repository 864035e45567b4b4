// Stand-in for the ZalveNia chat SDK's user model (the hosted chat SDK is not served by any registry here):
// the fields the app reads from a chat event's or a participant's user.
package com.zalvenia.datamodels.users

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class User(
    val kind: String? = null,
    val userid: String? = null,
    val handle: String? = null,
    val displayname: String? = null,
    val pictureurl: String? = null,
    val profileurl: String? = null,
    val banned: Boolean? = null
) : Parcelable
