/*
 * Broadcast receiver that passes each received intent's action string to the onEvent callback and
 * ignores intents that have no action.
 */
package com.cylano.official.live_audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LiveAudioReceiver(val onEvent: (String) -> Unit) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        intent?.action?.let { event ->
            onEvent(event)
        }
    }
}
