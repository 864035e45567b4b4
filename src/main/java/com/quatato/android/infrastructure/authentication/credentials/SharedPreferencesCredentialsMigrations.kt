/*
 * Decorates another Credentials so that each retrieve with both a site key and a thinstance first
 * runs shared-preferences migrations against a weakly held Context. Store and delete pass straight
 * through to the decoratee. A migration exception is logged and swallowed, so retrieve still
 * reaches the decoratee.
 */
package com.quatato.android.infrastructure.authentication.credentials

import android.content.Context
import com.quatato.OneInternalProvider
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.systemcodes.AuthenticationCode
import com.quatato.sdk.logging.Logger
import java.lang.ref.WeakReference

internal class SharedPreferencesCredentialsMigrations(
    context: Context,
    private val decoratee: Credentials,
    private val logger: Logger = OneInternalProvider.getLogger()
) : Credentials {

    /**
     * Held weakly so this decorator does not keep the Context alive.
     */
    private val weakContext = WeakReference(context)

    override suspend fun store(credentials: ClientCredentials) = decoratee.store(credentials)

    override suspend fun retrieve(specification: Credentials.Specification): ClientCredentials? {
        val siteKey = specification.siteKey
        val thinstance = specification.thinstance

        // Migration 4_5 needs both values, so without either the migrations are skipped.
        if (siteKey == null || thinstance == null) {
            return decoratee.retrieve(specification)
        }

        // Migrations are skipped when the context has already been collected
        val context = weakContext.get() ?: run {
            OneInternalProvider.getLogger().debug { "Weak reference is empty" }
            return@retrieve decoratee.retrieve(specification)
        }

        // The first failing migration stops the remaining ones
        try {
            getMigrations(siteKey, thinstance).forEach { migration ->
                migration.migrate(context)
            }
        } catch (exception: Exception) {
            logger.log(
                AuthenticationCode.SHARED_PREFERENCES_CREDENTIALS_MIGRATION_FAILED,
                exception
            )
        }

        // Reading after the migrations lets the decoratee see any data they moved.
        return decoratee.retrieve(specification)
    }

    override suspend fun delete(specification: Credentials.Specification) = decoratee.delete(specification)

    private companion object {

        // The list is rebuilt on each call and runs in order, 4_5 before 5_6.
        private fun getMigrations(siteKey: SiteKey, thinstance: Thinstance) = listOf(
            SharedPreferencesCredentialsMigration_4_5(siteKey, thinstance),
            SharedPreferencesCredentialsMigration_5_6()
        )
    }
}
