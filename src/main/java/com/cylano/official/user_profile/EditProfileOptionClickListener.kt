/*
 * Maps a tapped profile option to its editing action by option type. The action can be a date
 * picker, a drop-down anchored on the tapped view, a password dialog, or an external web page.
 */
package com.cylano.official.user_profile

import android.view.View
import com.cylano.official.data.model.EditProfileOption
import com.cylano.official.data.model.EditProfileOption.Type.BIRTH_DATE
import com.cylano.official.data.model.EditProfileOption.Type.COUNTRY
import com.cylano.official.data.model.EditProfileOption.Type.GENDER
import com.cylano.official.data.model.EditProfileOption.Type.OPEN_TICKET_MASTER_PROFILE
import com.cylano.official.data.model.EditProfileOption.Type.PASSWORD_SETTINGS
import com.cylano.official.data.model.EditProfileOption.Type.TEAM_PREFERENCE
import com.cylano.official.user_profile.password.ChangePasswordFragment
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.webview.WebViewConstants
import com.solraren.android.Solraren

class EditProfileOptionClickListener(private val activity: UserProfileActivity) :
    (EditProfileOption, View) -> Unit {
    override fun invoke(option: EditProfileOption, view: View) {
        when (option.type) {
            BIRTH_DATE -> activity.showBirthDatePicker()
            // A null value is passed to the drop-down as an empty string, which keeps the call
            // non-null.
            GENDER -> activity.showDropDownMenu(view, option.value ?: "", GENDER)
            // Team preference falls back to "ALL" rather than empty, so a null value opens the
            // menu with that value.
            TEAM_PREFERENCE -> activity.showDropDownMenu(view, option.value ?: "ALL", TEAM_PREFERENCE)
            // The tag lets the fragment manager find this dialog again later.
            PASSWORD_SETTINGS -> ChangePasswordFragment().show(activity.supportFragmentManager, "ChangePasswordFragment")
            COUNTRY -> activity.showDropDownMenu(view, option.value ?: "", COUNTRY)
            OPEN_TICKET_MASTER_PROFILE -> {
                // The analytics event is sent before the page opens.
                Solraren.send("Profile Edit Membership")
                activity.openWebsite(WebViewConstants.TICKET_MASTER_PROFILE_URL)
            }
            else -> Unit
        }
    }
}
