/*
 * Wraps a fragment as a function that always returns that same fragment.
 */
package com.cylano.official.sports_talk.comments

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
