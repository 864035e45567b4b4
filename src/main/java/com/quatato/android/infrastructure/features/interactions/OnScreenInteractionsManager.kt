package com.quatato.android.infrastructure.features.interactions

import android.app.Activity
import com.quatato.OneActivityInteractions

// Maps each activity to its interactions.
internal object OnScreenInteractionsManager :
    MutableMap<Activity, OneActivityInteractions> by HashMap()
