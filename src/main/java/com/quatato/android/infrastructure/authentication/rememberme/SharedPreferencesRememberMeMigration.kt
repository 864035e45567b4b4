package com.quatato.android.infrastructure.authentication.rememberme

import android.content.Context

/** One step that moves the remember-me flag of an older SDK version to the current storage. */
internal interface SharedPreferencesRememberMeMigration {

    suspend fun migrate(context: Context)
}
