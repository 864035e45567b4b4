package com.quatato.android.infrastructure.authentication.credentials

import android.content.Context

/** One step that moves the stored credentials of an older SDK version to the current storage. */
internal interface SharedPreferencesCredentialsMigration {

    suspend fun migrate(context: Context)
}
