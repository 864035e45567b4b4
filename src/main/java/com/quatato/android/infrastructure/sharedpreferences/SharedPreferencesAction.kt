/*
 * Sealed preference actions; Clear carries the name of a SharedPreferences file.
 */
package com.quatato.android.infrastructure.sharedpreferences

sealed class SharedPreferencesAction {
    data class Clear(val sharedPreferenceName: String) : SharedPreferencesAction()
}
