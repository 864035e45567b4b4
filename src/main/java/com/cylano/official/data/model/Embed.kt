/*
 * Carries one embedded item as flat string fields plus a list of image URLs, with the item's kind
 * held in `type`, and lets it travel between Android components inside a Parcel. The secondary
 * constructor rebuilds an instance by reading values in exactly the order `writeToParcel` writes
 * them. The `CREATOR` companion hands that constructor to the framework. Every field defaults to
 * empty, so partial instances can be built.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable

data class Embed(
    val id:              String  = "",
    val type:            String  = "",
    val avatar:          String  = "",
    val username:        String  = "",
    val displayName:     String  = "",
    val text:            String  = "",
    val images:          ArrayList<String> = arrayListOf(),
    val url:             String  = "",
    val caption:         String  = "",
    val videoId:         String  = "",
    val thumbnail:       String  = "",
    val embedCode:       String  = "",
    val category:        String  = "",
    val relatedVideoSearch: String = "",
    val title:           String  = "",
    val description:     String  = "",
    val pubDate:         String  = ""
) : Parcelable {

    /**
     * These checks match the exact lowercase strings only, so any other `type` value leaves all
     * three false.
     */
    val isTweet  get() = type == "tweet"
    val isVideo  get() = type == "video"
    val isImage  get() = type == "image"

    /**
     * Reads must stay in the same order as the writes, so a field added to one side needs the same
     * slot on the other. The `!!` holds because every field is a non-null String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(avatar)
        parcel.writeString(username)
        parcel.writeString(displayName)
        parcel.writeString(text)
        // The list is written as the seventh value and read back in that same slot by
        // `createStringArrayList`.
        parcel.writeStringList(images)
        parcel.writeString(url)
        parcel.writeString(caption)
        parcel.writeString(videoId)
        parcel.writeString(thumbnail)
        parcel.writeString(embedCode)
        parcel.writeString(category)
        parcel.writeString(relatedVideoSearch)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(pubDate)
    }

    override fun describeContents() = 0

    /**
     * The companion is named `CREATOR` because the Parcelable framework looks up a static field by
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<Embed> {
        override fun createFromParcel(p: Parcel)   = Embed(p)
        override fun newArray(size: Int)           = arrayOfNulls<Embed>(size)
    }
}
