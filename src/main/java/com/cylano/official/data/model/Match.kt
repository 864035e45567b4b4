/*
 * Defines the match record that screens pass around, and the text built from it for display. The
 * record can be written with kotlinx serialization, where a custom serializer handles the date, or
 * as an Android Parcelable. Parcelling is done by hand: writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, so any new field has to be added to both in matching
 * positions.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class Match(
    val id: String = "",
    @Serializable(with = DateSerializer::class) val date: Date = Date(),
    val formattedDate: String = "",
    val venue: String = "",
    val competition: String = "",
    val location: MatchLocation = MatchLocation.NEUTRAL,
    val oppositionTeamLogoUrl: String = "",
    val oppositionTeamName: String = "",
    val comment: String = "",
    val homeScore: String = "",
    val awayScore: String = "",
    val tvLogoUrl: String = "",
    val gender: ArsenalTeam = ArsenalTeam.MEN,
    val ticketNewsId: String = "",
    val isLiveMatch: Boolean = false,
    val fullTime: Boolean = false,
    val commentary: Boolean = false,
    val kickoff: Boolean = false,
    val liveVideo: Boolean = false,
) : Parcelable, MatchData {

    /**
     * A NEUTRAL venue counts as a home match, so matchName lists Arsenal first for both HOME and
     * NEUTRAL.
     */
    val isArsenalHome: Boolean
        get() {
            return location == MatchLocation.HOME || location == MatchLocation.NEUTRAL
        }

    val matchName: String
        get() {
            return if (isArsenalHome) {
                "Arsenal v $oppositionTeamName"
            } else {
                "$oppositionTeamName v Arsenal"
            }
        }

    val timeAndLocationFormatted: String
        get() {
            // The instant is shown in the device's default time zone, so the same match can show a
            // different clock time on another device.
            val utcZoned = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
            val formatted: String = utcZoned.format(DateTimeFormatter.ofPattern("HH:mm"))

            // The suffix is the first letter of the location's enum name, so a 19:45 HOME kickoff
            // gives "19:45 (H)".
            return "$formatted (${location.name.take(1)})"
        }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(date)
        out.writeString(formattedDate)
        out.writeString(venue)
        out.writeString(competition)
        // The location is stored by its enum name and read back with valueOf, which throws if the
        // name doesn't match a constant.
        out.writeString(location.name)
        out.writeString(oppositionTeamLogoUrl)
        out.writeString(oppositionTeamName)
        out.writeString(comment)
        out.writeString(homeScore)
        out.writeString(awayScore)
        out.writeString(tvLogoUrl)
        gender.writeToParcel(out, flags)
        out.writeString(ticketNewsId)
        // Booleans are stored as 1 or 0 and read back as any non-zero value meaning true.
        out.writeInt(if (isLiveMatch) 1 else 0)
        out.writeInt(if (fullTime) 1 else 0)
        out.writeInt(if (commentary) 1 else 0)
        out.writeInt(if (kickoff) 1 else 0)
        out.writeInt(if (liveVideo) 1 else 0)
    }

    class Creator : Parcelable.Creator<Match> {

        /**
         * The readString()!! assertions rely on writeToParcel writing only non-null String
         * properties.
         */
        override fun createFromParcel(parcel: Parcel) = Match(
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            MatchLocation.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ArsenalTeam.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(length: Int): Array<Match?> = arrayOfNulls(length)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Match> = Creator()
    }
}
