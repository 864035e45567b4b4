/*
 * Routes a tapped profile option to an action chosen by the type parsed from its first action
 * parameter: open a link, fetch tickets, open the video page, open a rewards page with a fetched
 * token, or open a MainActivity destination, always through the owning UserProfileActivity.
 */
package com.cylano.official.user_profile

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.cylano.official.data.model.UserProfileOption
import com.cylano.official.data.model.getDestinationForType
import com.cylano.official.data.model.getEnumTypeFromString
import com.cylano.official.global.GlobalState
import com.cylano.official.main.MainActivity
import com.cylano.official.util.extensions.openWebsite
import kotlinx.coroutines.launch

/**
 * Implements the function type, so it can be passed wherever a (UserProfileOption) -> Unit
 * callback is expected.
 */
internal class ProfileOptionClickListener(private val activity: UserProfileActivity) : (UserProfileOption) -> Unit {
  override fun invoke(option: UserProfileOption) {
    when (val type = getEnumTypeFromString(option.action.parameter1)) {
        UserProfileOption.ActionParameterType.EXTERNAL_LINK -> {
          activity.openWebsite(option.action.parameter1)
          // Screen name is the activity class name plus the uppercased title, e.g. title "Faq"
          // gives "UserProfileActivity-FAQ".
          activity.trackOpenScreen(
              option.title, "${activity::class.java.simpleName}-${option.title.uppercase()}", "")
        }
        UserProfileOption.ActionParameterType.ETICKET -> {
          activity.getUserTicketsAndQRCodes()
        }
        UserProfileOption.ActionParameterType.PLAYLIST -> {
          activity.openVideoDetailPage()
        }
        UserProfileOption.ActionParameterType.MY_ARSENAL_REWARDS -> {
          activity.lifecycleScope.launch {
            // Rewards page is opened with the user's JWT appended, when one can be fetched
            val jwtResponse = GlobalState.arsenalUser?.userId?.let {
              activity.gigyaHelper.getjwt(it).getOrNull()
            }
            // With no signed-in user or a failed fetch, nothing is appended and the bare rewards
            // URL opens.
            val url = activity.myRewards + jwtResponse?.idToken.orEmpty()
            activity.openWebsite(url)
          }
        }
        else -> {
          val destination = type.getDestinationForType()
          activity.startActivity(
              Intent(
                  activity,
                  MainActivity::class.java).apply {
                putExtra("INTENT_KEY_NAV_GRAPH_FIRST_DESTINATION", destination)
              })
          // Finishing the profile screen keeps back navigation from MainActivity from returning to
          // it.
          activity.finish()
        }
    }
  }
}
