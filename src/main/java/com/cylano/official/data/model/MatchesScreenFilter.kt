/*
 * Lists three matches-screen filters and makes them Parcelable: each constant writes its own name,
 * and CREATOR reads that name back through valueOf.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable

enum class MatchesScreenFilter : Parcelable {
    FIXTURES {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
        }
    },
    RESULTS {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
        }
    },
    LEAGUE_TABLE {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
        }
    };

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * when it rebuilds the value.
     */
    companion object CREATOR : Parcelable.Creator<MatchesScreenFilter> {
        override fun createFromParcel(parcel: Parcel): MatchesScreenFilter {
            // If the string read is null, !! throws; if it matches no constant, valueOf throws
            // IllegalArgumentException.
            return MatchesScreenFilter.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MatchesScreenFilter?> {
            return arrayOfNulls<MatchesScreenFilter>(size)
        }
    }
}
