/*
 * Holds one player's profile, which Gson parses from JSON using the key set in each
 * @SerializedName annotation, and moves it between Android components as a Parcelable or by Java
 * serialization. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order and with matching types: twenty-one strings, then the media Parcelable, the streamResponse
 * Serializable and two nullable strings. Adding or reordering a property means changing both
 * methods and the constructor order together.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so Gson or a caller can build a player from any subset of fields;
 * the last four have no annotation and are mapped by their own names. createFromParcel passes its
 * arguments by position, so it depends on this parameter order.
 */
open class ArsenalPlayer(
        @field:SerializedName("-paid")
        var paid: String = "",
        @field:SerializedName("-n")
        var name: String = "",
        @field:SerializedName("-fn")
        var forename: String = "",
        @field:SerializedName("-ln")
        var lastName: String = "",
        @field:SerializedName("-al")
        var alias: String = "",
        @field:SerializedName("-sn")
        var squadNumber: String = "",
        @field:SerializedName("-dob")
        var dateOfBirth: String = "",
        @field:SerializedName("-pos")
        var position: String = "",
        @field:SerializedName("-pob")
        var placeOfBirth: String = "",
        @field:SerializedName("-pc")
        var previousClubs: String = "",
        @field:SerializedName("-sd")
        var signingDate: String = "",
        @field:SerializedName("-dd")
        var debutDate: String = "",
        @field:SerializedName("-dc")
        var debutCompetition: String = "",
        @field:SerializedName("-do")
        var debutOppositionTeam: String = "",
        @field:SerializedName("-dr")
        var debutResult: String = "",
        @field:SerializedName("-fgd")
        var firstGoalDate: String = "",
        @field:SerializedName("-fgo")
        var firstGoalOpposition: String = "",
        @field:SerializedName("-fgc")
        var firstGoalCompetition: String = "",
        @field:SerializedName("-nat")
        var nationality: String = "",
        @field:SerializedName("-flg")
        var flagUrl: String = "",
        @field:SerializedName("pro")
        var profile: String = "",
        var media: ArsenalMedia? = ArsenalMedia(),
        var streamResponse: StreamResponse? = null,
        var feedId: String? = null,
        var category: String? = null
) : Parcelable, Serializable {
    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Values go out in constructor order. The first twenty-one are non-null String properties,
    // which is why the reader can assert non-null on them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paid)
        parcel.writeString(name)
        parcel.writeString(forename)
        parcel.writeString(lastName)
        parcel.writeString(alias)
        parcel.writeString(squadNumber)
        parcel.writeString(dateOfBirth)
        parcel.writeString(position)
        parcel.writeString(placeOfBirth)
        parcel.writeString(previousClubs)
        parcel.writeString(signingDate)
        parcel.writeString(debutDate)
        parcel.writeString(debutCompetition)
        parcel.writeString(debutOppositionTeam)
        parcel.writeString(debutResult)
        parcel.writeString(firstGoalDate)
        parcel.writeString(firstGoalOpposition)
        parcel.writeString(firstGoalCompetition)
        parcel.writeString(nationality)
        parcel.writeString(flagUrl)
        parcel.writeString(profile)
        // media may be null; writeParcelable records the null, and the reader then gets null back.
        parcel.writeParcelable(media, flags)
        // streamResponse goes through Java serialization rather than Parcelable, so its class must
        // stay Serializable.
        parcel.writeSerializable(streamResponse)
        parcel.writeString(feedId)
        parcel.writeString(category)
    }

    // Android rebuilds parcelled objects through a static field named CREATOR, and naming the
    // companion object CREATOR exposes it as that field.
    companion object CREATOR : Parcelable.Creator<ArsenalPlayer> {
        /**
         * Reads the values by position in the exact order writeToParcel wrote them; any mismatch
         * shifts every later value. A null in one of the first twenty-one slots throws
         * NullPointerException at its !!. The cast on readSerializable throws ClassCastException
         * if a different type was stored.
         */
        override fun createFromParcel(parcel: Parcel): ArsenalPlayer {
            return ArsenalPlayer(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(ArsenalPlayer::class.java.classLoader),
                    parcel.readSerializable() as StreamResponse?,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * The framework calls this to allocate arrays when it unparcels lists, and every entry
         * starts as null.
         */
        override fun newArray(size: Int): Array<ArsenalPlayer?> {
            return arrayOfNulls(size)
        }
    }
}
