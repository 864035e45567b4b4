/*
 * Error callback for the profile picture image request. It swaps the failed image for the
 * placeholder view.
 */
package com.cylano.official.user_profile

import android.view.View.GONE
import android.view.View.VISIBLE
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.cylano.official.databinding.ActivityUserProfileBinding

class ProfilePictureErrorHandler(private val binding: ActivityUserProfileBinding) :
    (ImageRequest, ErrorResult) -> Unit {
    override fun invoke(request: ImageRequest, result: ErrorResult) {
        // This runs whatever the request or error was, so any failed load leaves only the
        // placeholder visible.
        binding.profilePicture.visibility = GONE
        binding.profilePicturePlaceHolder.visibility = VISIBLE
    }
}
