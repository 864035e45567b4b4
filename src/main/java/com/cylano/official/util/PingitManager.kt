/*
 * Launches the PingIT club screen for a member. init must run first: it builds and stores the
 * initialiser with the club id, and launchPingitClub later fills in the member's details and
 * starts it.
 */
package com.cylano.official.util

import android.content.Context
import com.cylano.official.R
import com.cylano.official.util.extensions.debugToast
import com.cylano.official.util.extensions.toast
import com.cyterex.pingitclub.framework.application.initialise.PingitClubInitialiser
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class PingitManager @Inject constructor() {
    private lateinit var initialiser: PingitClubInitialiser

    fun init(context: Context) {
        initialiser = PingitClubInitialiser(context).apply {
            setClubId("YOUR_PINGIT_CLUB_ID")
        }
    }

    /**
     * If init never ran, reading the lateinit field throws, and the catch below logs and reports
     * that like any other launch failure. A null context only skips the toasts.
     */
    fun launchPingitClub(memberNumber: String, firstName: String, lastName: String, context: Context?) {
        try {
            with(initialiser) {
                setFanId(memberNumber)
                setUserFirstName(firstName)
                setUserLastName(lastName)
                launchPingitClub()
            }
        } catch(e: Exception) {
            Timber.e(e)
            context?.apply {
                toast(getString(R.string.pingit_error))
                debugToast("PingIT SDK error: $e")
            }
        }
    }
}
