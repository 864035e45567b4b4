package com.quatato.android.infrastructure.initialization

/**
 * AppCreated starts the SDK's start-up work (epics listen for it); LifeCycleCallbacksRegistered
 * records that the activity lifecycle is being followed.
 */
sealed class InitializationAction {
    object AppCreated : InitializationAction()
    object LifeCycleCallbacksRegistered : InitializationAction()
}
