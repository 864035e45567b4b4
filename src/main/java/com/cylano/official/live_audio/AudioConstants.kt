/*
 * Intent actions sent to the audio service, the broadcast event names it sends back, the extra key
 * for the stream and the notification action labels.
 */
package com.cylano.official.live_audio

// Service Actions
const val SERVICE_ACTION_PLAY = "AUDIO_SERVICE_ACTION_PLAY"
const val SERVICE_ACTION_RESUME = "AUDIO_SERVICE_ACTION_RESUME"
const val SERVICE_ACTION_STOP = "AUDIO_SERVICE_ACTION_STOP"
const val SERVICE_ACTION_DELETE = "AUDIO_SERVICE_ACTION_DELETE"
/**
 * Notification ID reused by every startForeground call, so each update replaces the same
 * notification.
 */
const val AUDIO_SERVICE_ID = 4153741

// Events
const val LIVE_AUDIO_PLAYBACK_STOPPED = "LIVE_AUDIO_PLAYBACK_STOPPED"
const val LIVE_AUDIO_PLAYBACK_ERROR = "LIVE_AUDIO_PLAYBACK_ERROR"
const val LIVE_AUDIO_PLAYBACK_RESUMED = "LIVE_AUDIO_PLAYBACK_RESUMED"

// Extras
const val AUDIO_KEY = "AUDIO"

// Notifications
const val RESUME = "Resume"
const val STOP = "Stop"
