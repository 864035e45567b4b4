/*
 * Holds one squad member's details and passes them between Android components through hand-written
 * Parcelable code. writeToParcel and CREATOR.createFromParcel must keep the same field order:
 * strings, squad number, two dates as Serializable, position by enum name, nested statistics, then
 * an optional injury behind an int flag. Adding or reordering a field means changing both methods
 * together.
 */
package com.cylano.official.data.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.cylano.official.player_profile.model.PlayerStatistics
import java.util.Date

/**
 * Every property has a default, so an instance can be built with no arguments; injury alone is
 * mutable and nullable.
 */
data class Player(
    val paid: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val imageUrl: String = "",
    val flagUrl: String = "",
    val nationality: String = "",
    val squadNumber: Int = 0,
    val profile: String = "",
    val placeOfBirth: String = "",
    val dateOfBirth: Date = Date(),
    val previousClubs: String = "",
    val signingDate: Date = Date(),
    val position: PositionEnum = PositionEnum.UNKNOWN,
    val positionString: String = "",
    val statistics: PlayerStatistics = PlayerStatistics(),
    var injury: Injury? = null
) : SquadItem, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paid)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(imageUrl)
        parcel.writeString(flagUrl)
        parcel.writeString(nationality)
        parcel.writeInt(squadNumber)
        parcel.writeString(profile)
        parcel.writeString(placeOfBirth)
        parcel.writeSerializable(dateOfBirth)
        parcel.writeString(previousClubs)
        parcel.writeSerializable(signingDate)
        // Only the constant's name is written, and createFromParcel restores it with valueOf,
        // which throws if no constant has that name.
        parcel.writeString(position.name)
        parcel.writeString(positionString)
        // Statistics are written inline with no flag, so the reader always expects them at this
        // point.
        statistics.writeToParcel(parcel, flags)

        // A leading flag tells the reader whether an injury follows
        if (injury != null) {
            parcel.writeInt(1)
            injury!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player {
            // Arguments are read in exactly the order writeToParcel wrote them; each
            // readString()!! throws if a null string comes back.
            return Player(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                PositionEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcelableCreator<PlayerStatistics>().createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    // A zero flag means no injury was written, so nothing more is read.
                    null
                } else {
                    parcelableCreator<Injury>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Player?> {
            return arrayOfNulls(size)
        }
    }

}
