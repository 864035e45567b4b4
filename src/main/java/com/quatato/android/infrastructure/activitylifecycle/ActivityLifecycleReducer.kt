/*
 * Builds a reducer that folds ActivityLifecycleAction values and orientation updates into the
 * activityLifecycleState of QuatatoState. Start, pause and stop write the given hash into the
 * matching AppBackGrounded field. Resume writes the hash and stores the activity info and a weak
 * activity reference. These four branches copy the existing state when there is one and otherwise
 * create a new ActivityLifecycleState. Update, destroy and orientation leave a null state null.
 * Any other action returns the current state unchanged.
 */
package com.quatato.android.infrastructure.activitylifecycle

import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer
import java.lang.ref.WeakReference

internal fun activityLifecycleReducer(): Reducer<QuatatoState> =
  Reducer<QuatatoState> { currentState, action ->

    val newState = when (val lifecycleAction = action as? ActivityLifecycleAction) {
      // Actions of other types give null here, so the second when can handle orientation updates
      // or return the state unchanged.
      null -> null
      is ActivityLifecycleAction.UpdateActivityLifecycleInfo -> currentState.handleUpdate(lifecycleAction)

      is ActivityLifecycleAction.ActivityResumed -> {

        val serviceAppBackGrounded = currentState.activityLifecycleState
        val hashOfCurrentActivity = lifecycleAction.activityInfo?.hash
        // Copying the existing AppBackGrounded keeps the started, paused and stopped hashes, and
        // only resumedHash changes; a null activityInfo sets it to null. For example, stoppedHash
        // 7 followed by a resume with hash 9 gives stoppedHash 7 and resumedHash 9.
        val appBackGrounded =
          serviceAppBackGrounded?.appBackGrounded?.copy(resumedHash = hashOfCurrentActivity)
            ?: AppBackGrounded(
              resumedHash = hashOfCurrentActivity
            )

        // The activity is held weakly, so this state does not keep it from being collected.
        val lifecycleState = serviceAppBackGrounded?.copy(
          activityInfo = lifecycleAction.activityInfo,
          activity = WeakReference(lifecycleAction.activity),
          appBackGrounded = appBackGrounded
        )

        // A fresh ActivityLifecycleState is built only when none existed before.
        currentState.copy(
          activityLifecycleState = lifecycleState ?: ActivityLifecycleState(
            activityInfo = lifecycleAction.activityInfo,
            activity = WeakReference(lifecycleAction.activity),
            appBackGrounded = appBackGrounded
          )
        )
      }

      is ActivityLifecycleAction.DestroyResumedActivity -> {
        val activityLifecycleState = currentState.activityLifecycleState

        // Only the activity reference is cleared; info and hashes stay, and a missing state stays
        // null.
        currentState.copy(
          activityLifecycleState = activityLifecycleState?.copy(activity = null)
        )
      }

      is ActivityLifecycleAction.ActivityStopped -> {
        val serviceAppBackGrounded = currentState.activityLifecycleState
        // Same pattern as resume: only stoppedHash changes, and without prior state the new one
        // holds only this AppBackGrounded.
        val appBackGrounded =
          serviceAppBackGrounded?.appBackGrounded?.copy(stoppedHash = lifecycleAction.hashCode)
            ?: AppBackGrounded(
              stoppedHash = lifecycleAction.hashCode
            )

        val lifecycleState =
          serviceAppBackGrounded?.copy(appBackGrounded = appBackGrounded)

        currentState.copy(
          activityLifecycleState = lifecycleState ?: ActivityLifecycleState(
            appBackGrounded = appBackGrounded
          )
        )
      }

      is ActivityLifecycleAction.ActivityStarted -> {
        val serviceAppBackGrounded = currentState.activityLifecycleState
        val appBackGrounded =
          serviceAppBackGrounded?.appBackGrounded?.copy(startedHash = lifecycleAction.hashCode)
            ?: AppBackGrounded(
              startedHash = lifecycleAction.hashCode
            )

        val lifecycleState =
          serviceAppBackGrounded?.copy(appBackGrounded = appBackGrounded)

        currentState.copy(
          activityLifecycleState = lifecycleState ?: ActivityLifecycleState(
            appBackGrounded = appBackGrounded
          )
        )
      }

      is ActivityLifecycleAction.ActivityPaused -> {
        val serviceAppBackGrounded = currentState.activityLifecycleState
        val appBackGrounded =
          serviceAppBackGrounded?.appBackGrounded?.copy(pausedHash = lifecycleAction.hashCode)
            ?: AppBackGrounded(
              pausedHash = lifecycleAction.hashCode
            )

        val lifecycleState = serviceAppBackGrounded?.copy(appBackGrounded = appBackGrounded)

        currentState.copy(
          activityLifecycleState = lifecycleState ?: ActivityLifecycleState(
            appBackGrounded = appBackGrounded
          )
        )
      }
    }

    when {
      // Every lifecycle branch returns a state, so this case wins for all ActivityLifecycleAction
      // values.
      newState != null -> newState
      // An orientation change drops the activity reference and resets the background tracking.
      action is PhoneConfigurationAction.UpdateOrientation -> {
        val activityLifecycleState = currentState.activityLifecycleState
        currentState.copy(
          activityLifecycleState = activityLifecycleState?.copy(
            activity = null,
            appBackGrounded = AppBackGrounded()
          )
        )
      }
      else -> currentState
    }
  }

/**
 * Writes the action's ActivityInfo to info; if activityLifecycleState is null it stays null and
 * the update is lost.
 */
private fun QuatatoState.handleUpdate(action: ActivityLifecycleAction.UpdateActivityLifecycleInfo): QuatatoState {
  val activityLifecycleState = this.activityLifecycleState
  return this.copy(
    activityLifecycleState = activityLifecycleState?.copy(info = action.activityInfo)

  )
}
