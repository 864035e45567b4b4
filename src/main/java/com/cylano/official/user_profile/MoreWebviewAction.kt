/*
 * Function object that opens the activity's "more" web view when invoked.
 */
package com.cylano.official.user_profile

class MoreWebviewAction(private val activity: UserProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.showMoreWebview()
    }
}
