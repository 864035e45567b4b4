/*
 * Models one live-text match event read from JSON by Gson: its minute, kind, text, card,
 * substitution pair, embeds, scorer and player profile. The class hand-writes its Parcelable form.
 * Each nullable object or Boolean gets a leading int flag, and createFromParcel reads the fields
 * back in the same order. The helper methods classify an event by its kind code or by its
 * substitution names.
 */
package com.cylano.official.data.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Live text event data structure
 */
data class LiveText(
    @SerializedName("-m")
    val minutes: String = "",

    @SerializedName("-am")
    val additionalMinutes: String? = "",

    @SerializedName("-hm")
    val hideMinutes: Boolean? = false,

    @SerializedName("-id")
    val id: String = "",

    @SerializedName("-k")
    val kind: String = "",

    @SerializedName("#text")
    val text: String? = "",

    @SerializedName("is_arsenal")
    val isArsenal: Boolean = false,

    @SerializedName("card_type")
    val cardType: String? = "",

    @SerializedName("sub_on")
    val subOn: SubOn? = SubOn(),

    @SerializedName("sub_off")
    val subOff: SubOff? = SubOff(),

    @SerializedName("#embeds")
    val embeds: List<Embed>? = emptyList(),

    @SerializedName("-n")
    val playerName: String = "",

    @SerializedName("own_goal")
    val ownGoal: Boolean = false,

    @SerializedName("player_profile")
    val playerProfile: PlayerProfile?
) : Parcelable {

    /**
     * Field order here is the wire format. Any field added, removed or moved must change
     * createFromParcel's argument order in step, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minutes)
        parcel.writeString(additionalMinutes)
        // A nullable Boolean takes one or two ints. A null value writes only 0. A value of true
        // writes 1 then 1, and false writes 1 then 0.
        if (hideMinutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideMinutes) 1 else 0)
        }
        parcel.writeString(id)
        parcel.writeString(kind)
        parcel.writeString(text)
        parcel.writeInt(if (isArsenal) 1 else 0)
        parcel.writeString(cardType)
        if (subOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subOn.writeToParcel(parcel, flags)
        }
        if (subOff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subOff.writeToParcel(parcel, flags)
        }
        // The embeds list is written as a presence flag, then its size, then each element. For
        // example, two embeds write 1, then 2, then the two element payloads. A null list writes
        // only 0.
        if (embeds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(embeds.size)
            embeds.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(playerName)
        parcel.writeInt(if (ownGoal) 1 else 0)
        if (playerProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            playerProfile.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LiveText> {
        /**
         * Arguments are positional and follow writeToParcel's order. Each flag int is read before
         * its value, and a flag of 0 yields null for that field.
         */
        override fun createFromParcel(parcel: Parcel): LiveText = LiveText(
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<SubOn>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<SubOff>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else {
                // The size read here was written just before the elements, so the loop consumes
                // exactly that many Embed payloads.
                val size = parcel.readInt()
                ArrayList<Embed>(size).apply {
                    repeat(size) {
                        add(Embed.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString()!!,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<PlayerProfile>().createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<LiveText?> = arrayOfNulls(size)
    }
    
    // Helper methods
    fun isTimingEvent(): Boolean = kind in listOf("1", "2", "3")
    /**
     * Only the exact kind string "4" counts as a goal. Timing events above match any of "1", "2"
     * or "3".
     */
    fun isGoalEvent(): Boolean = kind == "4"
    /**
     * This returns true only when both the on and off names are present and non-empty. A null
     * SubOn or SubOff, a null name or an empty name gives false.
     */
    fun isSubstitution(): Boolean = subOn?.name?.isNotEmpty() == true && subOff?.name?.isNotEmpty() == true
}
