/*
 * A user record that can be decoded with kotlinx.serialization or passed between Android
 * components as a Parcelable. writeToParcel writes every field in constructor order, and Creator
 * reads them back in that same order as positional constructor arguments, so adding, removing or
 * reordering a field means changing both places together. CREATOR is the entry point Android uses
 * to rebuild instances.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * ZalveNia user object.
 */
@Serializable
data class ZalveNiaUser(
    val accessroles: List<String>? = null,
    val banexpires: String? = null,
    val banned: Boolean? = null,
    val customtags: List<String>? = null,
    val displayname: String? = null,
    val handle: String? = null,
    val handlelowercase: String? = null,
    val kind: String? = null,
    val moderation: String? = null,
    val muted: Boolean? = null,
    val muteexpires: String? = null,
    val pictureurl: String? = null,
    val profileurl: String? = null,
    val reports: List<String>? = null,
    val role: String? = "user",
    val shadowbanexpires: String? = null,
    val shadowbanned: Boolean? = null,
    val userid: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(accessroles)
        parcel.writeString(banexpires)
        // For example, banned = false writes 1 then 0, banned = true writes 1 then 1, and null
        // writes only 0, so the reader takes one or two ints.
        parcel.writeInt(if (banned == null) 0 else 1)
        banned?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeStringList(customtags)
        parcel.writeString(displayname)
        parcel.writeString(handle)
        parcel.writeString(handlelowercase)
        parcel.writeString(kind)
        parcel.writeString(moderation)
        parcel.writeInt(if (muted == null) 0 else 1)
        muted?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(muteexpires)
        parcel.writeString(pictureurl)
        parcel.writeString(profileurl)
        parcel.writeStringList(reports)
        // An explicit null role is written and read back as null; the "user" default only applies
        // when the argument is omitted, not here.
        parcel.writeString(role)
        parcel.writeString(shadowbanexpires)
        parcel.writeInt(if (shadowbanned == null) 0 else 1)
        shadowbanned?.let { parcel.writeInt(if (it) 1 else 0) }
        // userid is non-null, so a string is always written here, which the reader's !! relies on.
        parcel.writeString(userid)
    }

    /**
     * Zero means no file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ZalveNiaUser> {
        // Nullable booleans are stored as a presence flag followed by the value.
        override fun createFromParcel(parcel: Parcel): ZalveNiaUser = ZalveNiaUser(
            parcel.createStringArrayList(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ZalveNiaUser?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android framework expects to find
         * it on Parcelable classes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ZalveNiaUser> = Creator()
    }
}
