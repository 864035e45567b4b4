/*
 * Holds a form's settings and its field list, serializable with kotlinx.serialization and passable
 * between Android components as a Parcelable. writeToParcel writes the properties in a fixed
 * order, then the field count and each field. CREATOR reads them back in that same order, so
 * adding or reordering a property means changing both together.
 */
package com.cylano.official.data.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Form(
    var id: String = "",
    var name: String = "",
    var introduction: String = "",
    var confirmationMessage: String = "",
    var loginRequired: Boolean = false,
    var canSubmitOnlyOnce: Boolean = false,
    var alreadySubmittedMessage: String = "",
    var displayTermsAndConditions: Boolean = false,
    var fields: List<Field> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(introduction)
        out.writeString(confirmationMessage)
        // Booleans are written as 1 or 0 ints, and the reader treats any nonzero int as true.
        out.writeInt(if (loginRequired) 1 else 0)
        out.writeInt(if (canSubmitOnlyOnce) 1 else 0)
        out.writeString(alreadySubmittedMessage)
        out.writeInt(if (displayTermsAndConditions) 1 else 0)
        // The count comes first so the reader knows how many entries to rebuild: three fields
        // write 3, then three entries.
        out.writeInt(fields.size)
        fields.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Form> = object : Parcelable.Creator<Form> {
            // The !! assertions hold because writeToParcel writes only non-null strings.
            override fun createFromParcel(source: Parcel): Form = Form(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt() != 0,

                run {
                    val size = source.readInt()
                    val fields = ArrayList<Field>(size)
                    (0 until size).forEach {
                        fields.add(parcelableCreator<Field>().createFromParcel(source))
                    }
                    fields
                }
            )

            override fun newArray(size: Int): Array<Form?> = arrayOfNulls(size)
        }
    }
}
