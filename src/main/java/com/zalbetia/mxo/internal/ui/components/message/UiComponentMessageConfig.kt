/*
 * Holds a message dialog's title, body and two optional button configs, filled through
 * builder-style lambdas and carried across Android parcels. writeToParcel writes the two strings,
 * then for each button a presence flag of 0 or 1 followed by that button's text. createFromParcel
 * reads the same fields in the same order.
 */
package com.zalbetia.mxo.internal.ui.components.message

import android.os.Parcel
import android.os.Parcelable
import com.zalbetia.mxo.internal.ui.Message
import com.zalbetia.mxo.internal.ui.Title

internal data class UiComponentMessageConfig(
    var titleText: String? = null,
    var messageText: String? = null,
    var positiveButtonConfig: ButtonConfig? = null,
    var negativeButtonConfig: ButtonConfig? = null
) : Parcelable {

    /**
     * A null Title from the block sets titleText to null, overwriting any earlier value.
     */
    fun titleText(block: () -> Title?) {
        titleText = block()?.value
    }

    fun messageText(block: () -> Message?) {
        messageText = block()?.value
    }

    /**
     * Each call replaces any earlier config with a fresh ButtonConfig that the block fills in.
     */
    fun positiveButton(block: (ButtonConfig) -> Unit) {
        positiveButtonConfig = ButtonConfig().apply(block)
    }

    fun negativeButton(block: (ButtonConfig) -> Unit) {
        negativeButtonConfig = ButtonConfig().apply(block)
    }

    data class ButtonConfig(var text: String? = null) : Parcelable {

        fun text(block: () -> Message) {
            text = block().value
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<ButtonConfig> {
            override fun createFromParcel(parcel: Parcel) = ButtonConfig(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<ButtonConfig>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        parcel.writeString(messageText)
        // The flag lets the reader tell an absent button from one whose text is null, and its
        // position must match the read order.
        positiveButtonConfig.let { config ->
            if (config == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                config.writeToParcel(parcel, flags)
            }
        }
        negativeButtonConfig.let { config ->
            if (config == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                config.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UiComponentMessageConfig> {
        /**
         * Kotlin evaluates arguments left to right, so the reads follow the write order. For
         * example, a config with no buttons reads two strings, then flag 0 and flag 0, giving two
         * null buttons.
         */
        override fun createFromParcel(parcel: Parcel) = UiComponentMessageConfig(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ButtonConfig.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ButtonConfig.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<UiComponentMessageConfig>(size)
    }
}
