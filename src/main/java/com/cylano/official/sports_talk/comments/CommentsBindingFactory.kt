/*
 * Singleton function object that turns an already-inflated View into FragmentCommentsBinding
 * through the view-binding bind call.
 */
package com.cylano.official.sports_talk.comments

import android.view.View
import com.cylano.official.databinding.FragmentCommentsBinding

object CommentsBindingFactory: Function1<View, FragmentCommentsBinding> {
    override fun invoke(view: View): FragmentCommentsBinding {
        return FragmentCommentsBinding.bind(view)
    }

}
