/*
 * Holds four text fields, empty by default, that kotlinx serialization and Android Parcels can
 * both carry.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Main(
    var url:String = "",
    var medium:String = "",
    var title:String = "",
    var description:String =""
): Parcelable
