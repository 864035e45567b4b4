/*
 * Wraps another RememberMe so that each isTrue call first migrates legacy remember-me preferences
 * for the specification's site key and thinstance, then asks the wrapped object. setRememberMe
 * only forwards. A failing migration is logged, not thrown, so the wrapped lookup still runs
 * afterwards.
 */
package com.quatato.android.infrastructure.authentication.rememberme

import android.content.Context
import com.quatato.OneInternalProvider
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.systemcodes.AuthenticationCode
import com.quatato.android.infrastructure.util.use
import com.quatato.sdk.logging.Logger
import java.lang.ref.WeakReference

internal class SharedPreferencesRememberMeMigrations(
    context: Context,
    private val decoratee: RememberMe,
    private val logger: Logger = OneInternalProvider.getLogger()
) : RememberMe {

    /**
     * Held weakly, so this wrapper does not keep the Context from being garbage collected.
     */
    private val weakContext = WeakReference(context)

    override suspend fun isTrue(specification: RememberMe.Specification): Boolean {
        // Only the second and third components are used, and the first is ignored.
        val (_, SiteKey, Thinstance) = specification

        // Without both values no version 6 key can be built, so migration is skipped.
        if (SiteKey == null || Thinstance == null) {
            return decoratee.isTrue(specification)
        }

        weakContext.use { context ->

            var exception: Exception? = null

            // Runs the migrations in order and stops at the first one that fails.
            getMigrations(SiteKey, Thinstance).any { migration ->
                try {
                    migration.migrate(context)
                    // Returning false lets any move to the next migration, and true ends the loop.
                    false
                } catch (e: Exception) {
                    exception = e
                    true
                }
            }

            // Only the exception that stopped the loop is logged, at most once per call.
            exception?.let { e ->
                logger.log(AuthenticationCode.SHARED_PREFERENCES_REMEMBER_ME_MIGRATION_FAILED, e)
            }
        }

        return decoratee.isTrue(specification)
    }

    override suspend fun setRememberMe(specification: RememberMe.Specification) {
        decoratee.setRememberMe(specification)
    }

    companion object {
        @JvmStatic
        private fun getMigrations(SiteKey: SiteKey, Thinstance: Thinstance) =
            listOf(SharedPreferencesRememberMeMigration_5_6(SiteKey, Thinstance))
    }
}
