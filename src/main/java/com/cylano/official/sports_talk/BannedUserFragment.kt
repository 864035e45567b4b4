/*
 * Declares a Hilt-injected fragment that shows the banned-user comments layout and reports fixed
 * screen name and class values for tracking.
 */
package com.cylano.official.sports_talk

import com.cylano.official.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BannedUserFragment :
    Hilt_BannedUserFragment(R.layout.fragment_comments_user_banned, false, true, true) {

    override val screenNameForTracking: String = "BannedUserScreen"
    override val screenClassForTracking: String = "BannedUserFragment"
}
