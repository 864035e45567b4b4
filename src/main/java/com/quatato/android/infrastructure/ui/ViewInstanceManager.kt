package com.quatato.android.infrastructure.ui

import android.app.Activity

/**
 * Owns one of the admin mode's overlays (pokerchip, preview panel, highlighter, popover): makes it
 * for the activity in front, and takes it down.
 */
interface ViewInstanceManager {

    fun create(activity: Activity)

    fun destroy()
}
