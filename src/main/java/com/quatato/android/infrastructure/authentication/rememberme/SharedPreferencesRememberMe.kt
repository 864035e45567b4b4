/*
 * Keeps the remember-me flag as a boolean preference, with one entry per site key and thinstance
 * pair. Both methods derive the entry name from the specification. When preferences or either key
 * part is missing, they log a code and fall back: reads return false and writes are skipped.
 */
package com.quatato.android.infrastructure.authentication.rememberme

import com.quatato.OneInternalProvider
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.systemcodes.PreferencesCode
import com.quatato.android.infrastructure.sharedpreferences.Preferences
import com.quatato.sdk.logging.Logger

class SharedPreferencesRememberMe(
    private val preferences: Preferences?,
    private val logger: Logger = OneInternalProvider.getLogger()
) : RememberMe {

    private companion object {

        /**
         * For example, siteKey.key "abc" and thinstance.uri "u" give "remember_me-abc-u". If
         * either part is null, the result is null and no entry is built.
         */
        private fun createRememberMeKey(siteKey: SiteKey?, thinstance: Thinstance?) =
            if (siteKey != null && thinstance != null) {
                "remember_me-${siteKey.key}-${thinstance.uri}"
            }
            else null
    }

    override suspend fun isTrue(
        specification: RememberMe.Specification
    ): Boolean {

        val siteKey = specification.siteKey
        val thinstance = specification.thinstance

        val key =  createRememberMeKey(siteKey, thinstance)

        // Null preferences is checked before the key, so when both are missing only
        // NULL_SHARED_PREFERENCES is logged. A key that has never been written reads as false.
        return when {
            preferences == null -> {
                logger.log(PreferencesCode.NULL_SHARED_PREFERENCES)
                false
            }
            key != null -> preferences.getBoolean(key, defaultValue = false)
            else -> {
                logger.log(PreferencesCode.NULL_KEY)
                false
            }
        }
    }

    override suspend fun setRememberMe(specification: RememberMe.Specification) {

        val rememberMe = specification.rememberMe
        val siteKey = specification.siteKey
        val thinstance = specification.thinstance

        val key = createRememberMeKey(siteKey, thinstance)

        // Here the key is checked before preferences, the reverse of isTrue, so when both are
        // missing only NULL_KEY is logged.
        if (key == null) {
            logger.log(PreferencesCode.NULL_KEY)
            return
        }

        // A null rememberMe in the specification is saved as false.
        when(preferences) {
           null -> logger.log(PreferencesCode.NULL_SHARED_PREFERENCES)
           else -> preferences.commitBoolean(key, rememberMe ?: false)
        }
    }
}
