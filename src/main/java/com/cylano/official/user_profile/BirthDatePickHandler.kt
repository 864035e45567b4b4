/*
 * Turns a picked date in epoch milliseconds into a UTC date-time and saves it as the user's birth
 * date through the profile activity's view model.
 */
package com.cylano.official.user_profile

import com.cylano.official.data.model.EditProfileOption
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

internal class BirthDatePickHandler(private val profileActivity: UserProfileActivity) : (Long) -> Unit {

    override fun invoke(epoch: Long) {
        // UTC keeps the calendar day of the picked instant; for example, 0 ms gives
        // 1970-01-01T00:00Z whatever the device zone.
        val birthDate = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(epoch), ZoneId.of(ZoneOffset.UTC.id)
        )
        // The text value is empty because the date goes in the third argument.
        profileActivity.viewModel.saveUserEditValues(
            "", EditProfileOption.Type.BIRTH_DATE, birthDate
        )
    }
}
