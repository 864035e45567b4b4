/*
 * Removes three legacy push-messaging keys from the "quatato_sdk" shared preferences as one
 * upgrade step. Each key that is present is removed through a single editor and written with
 * commit, and any failure is logged rather than thrown to the caller.
 */
package com.quatato.android.infrastructure.upgrade

import android.content.Context
import com.quatato.OneInternalProvider

/**
 * Upgrade item that removes stored push messaging preferences.
 **/
internal class PushTokenRemovalUpgrade : Upgrade {
  override suspend fun execute(context: Context) {
    with(OneInternalProvider.getLogger()) {
      try {
        debug { "Begin upgrade push token removal." }
        val preferences = context.getSharedPreferences("quatato_sdk", Context.MODE_PRIVATE)

        val messagingEnabledKey = "messaging_enabled"
        val pushTokenSentKey = "push_token_sent"
        val pushToken = "push_token"
        // An editor is created and committed only when at least one key exists, so a store without
        // these keys is never written.
        if (preferences.contains(messagingEnabledKey)
          || preferences.contains(pushTokenSentKey)
          || preferences.contains(pushToken)
        ) {
          val editor = preferences.edit()
          if (preferences.contains(messagingEnabledKey)) {
            debug { "Messaging Enabled Preferences found. Removing." }
            editor.remove(messagingEnabledKey)
          }
          if (preferences.contains(pushTokenSentKey)) {
            debug { "Push Token Sent Preferences found. Removing." }
            editor.remove(pushTokenSentKey)
          }
          if (preferences.contains(pushToken)) {
            debug { "Push Token Preferences found. Removing." }
            editor.remove(pushToken)
          }
          // commit writes synchronously before execute returns.
          editor.commit()
        }
      } catch (throwable: Throwable) {
        error(throwable) { "Upgrade push token removal error: ${throwable.message}" }
      } finally {
        // Logged on both the success and the error path, since it sits in finally.
        debug { "Completed upgrade push token removal." }
      }
    }
  }
}
