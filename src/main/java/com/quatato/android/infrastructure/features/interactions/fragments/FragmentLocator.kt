/*
 * Lists the fragments active in an activity, and accepts a null activity.
 */
package com.quatato.android.infrastructure.features.interactions.fragments

import android.app.Activity

interface FragmentLocator<T> {

    fun findActive(activity: Activity?): List<T>

}
