/*
 * Lists search collections, each pairing a label shown to users with the name sent to the API, and
 * makes them Parcelable by writing only the constant's name and restoring it through valueOf.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable

enum class ApiSearchCollection(
    val uiName: String,
    val apiName: String,
) : Parcelable {
    TOP(uiName = "Top", apiName = "Top"),
    NEWS(uiName = "News & Articles", apiName = "news_and_articles"),
    VIDEOS(uiName = "Videos", apiName = "videos"),
    AROUND_THE_CLUB(uiName = "Around the club", apiName = "pages"),
    PLAYERS(uiName = "Players", apiName = "players"),
    MATCHES(uiName = "Matches", apiName = "fixtures");

    override fun describeContents(): Int = 0
    /**
     * Writes the enum's name rather than uiName or apiName, because createFromParcel looks the
     * constant up by that name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    class Creator : Parcelable.Creator<ApiSearchCollection> {
        // The !! throws on a null string, and valueOf throws on any name that is not one of the
        // six constants.
        override fun createFromParcel(source: Parcel): ApiSearchCollection = valueOf(source.readString()!!)
        override fun newArray(size: Int): Array<ApiSearchCollection?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * CREATOR is exposed as a static field through JvmField so that Android's Parcelable
         * machinery can find it.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ApiSearchCollection> = Creator()
    }
}
