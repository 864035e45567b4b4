/*
 * Copies a boolean remember-me flag from the shared preferences file used by version 5 into the
 * version 6 file, under a key built from the site key and the thinstance URI, then deletes the old
 * entry. If the old key is absent, nothing is read, written or logged. A value already present in
 * version 6 is kept and only logged, so the old flag never overwrites it. Every write uses commit,
 * so the change is stored synchronously before migrate returns.
 */
package com.quatato.android.infrastructure.authentication.rememberme

import android.content.Context
import com.quatato.OneInternalProvider
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.systemcodes.AuthenticationCode
import com.quatato.sdk.logging.Logger

internal class SharedPreferencesRememberMeMigration_5_6(
    private val siteKey: SiteKey,
    private val thinstance: Thinstance,
    private val logger: Logger = OneInternalProvider.getLogger()
) : SharedPreferencesRememberMeMigration {
    // Moves the version 5 remember-me flag into the per-site version 6 preferences.
    override suspend fun migrate(context: Context) {
        val version5SharedPreferences =
            context.getSharedPreferences(version5SharedPreferencesName, Context.MODE_PRIVATE)

        // Returning early makes repeat runs cheap: once a run has removed the old key, later calls
        // stop here.
        if (!version5SharedPreferences.contains(version5RememberMeKey)) return

        // The false default is never used, because contains was just checked.
        val rememberMe = version5SharedPreferences.getBoolean(version5RememberMeKey, false)

        logger.log(AuthenticationCode.VERSION_5_REMEMBER_ME_FOUND, null, rememberMe)

        val version6SharedPreferences =
            context.getSharedPreferences(version6SharedPreferencesName, Context.MODE_PRIVATE)
        val version6RememberMeKey = createVersion6RememberMeKey(
            SiteKey = siteKey,
            Thinstance = thinstance
        )

        // An existing version 6 entry wins over the version 5 flag.
        if (version6SharedPreferences.contains(version6RememberMeKey)) {
            logger.log(AuthenticationCode.VERSION_6_REMEMBER_ME_FOUND, null, siteKey, thinstance.uri)
        } else {
            version6SharedPreferences
                .edit()
                .putBoolean(version6RememberMeKey, rememberMe)
                .commit()
        }

        // The old key is removed in both branches, so the migration does not run again for this
        // value.
        version5SharedPreferences
            .edit()
            .remove(version5RememberMeKey)
            .commit()

        logger.log(AuthenticationCode.VERSION_5_REMEMBER_ME_MIGRATED)
    }

    companion object {
        @Deprecated("")
        private const val version5SharedPreferencesName = "quatato"

        @Deprecated("")
        private const val version5RememberMeKey = "remember-me-preference"

        @Deprecated("")
        private const val version6SharedPreferencesName = "quatato_sdk"

        /**
         * For example, key "abc" and uri "u" give "remember_me-abc-u".
         */
        private fun createVersion6RememberMeKey(SiteKey: SiteKey, Thinstance: Thinstance) =
            "remember_me-${SiteKey.key}-${Thinstance.uri}"
    }
}
