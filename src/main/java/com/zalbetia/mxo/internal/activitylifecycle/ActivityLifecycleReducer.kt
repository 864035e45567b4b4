/*
 * Maintains the activity-lifecycle slice of the map-based QuatatoState. The reducer turns
 * lifecycle and orientation actions into new immutable copies of ActivityLifecycleState, and the
 * builder extension chains it after whatever reducer was already combined. The slice lives under a
 * key taken from the state class name and is read and written through the extension property.
 */
package com.zalbetia.mxo.internal.activitylifecycle

import com.zalbetia.mxo.internal.phoneconfiguration.PhoneConfigurationAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

import java.lang.ref.WeakReference

/**
 * simpleName is non-null for this named class, so the assertion cannot fail here.
 */
internal val activityLifecycleStateName = ActivityLifecycleState::class.simpleName!!

/**
 * A missing entry or a value of another type reads as null because of the safe cast.
 */
internal var QuatatoState.activityLifecycleState: ActivityLifecycleState?
    get() = items[activityLifecycleStateName] as? ActivityLifecycleState
    set(value) { set(activityLifecycleStateName, value) }

internal fun CombinedReducerBuilder.addActivityLifecycleReducer() {
    val key = activityLifecycleStateName
    val nextReducer = activityLifecycleReducer()
    // Registering the slice twice throws IllegalArgumentException instead of silently running it
    // twice.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    // The current reducer is captured before reassignment so the new lambda calls the earlier
    // chain, not itself.
    val lastReducer = combined
    // Runs the previously combined reducer first, then this slice's reducer on its own key.
    combined = Reducer { state, a ->
        val newState = requireNotNull(lastReducer.invoke(state, a)) {
            "expected state returned for map based state"
        }
        // The slice reducer sees only its own entry; a wrong-typed entry is passed as null and
        // replaced by a default state on the next lifecycle action.
        newState.set(key, nextReducer.invoke(newState.items[key] as? ActivityLifecycleState, a))
        newState
    }
}

/**
 * Any action that is neither lifecycle nor orientation returns the incoming state instance
 * unchanged.
 */
internal fun activityLifecycleReducer(): Reducer<ActivityLifecycleState?> =
    Reducer { state, action ->
        when (action) {
            is ActivityLifecycleAction -> {
                // A default state is created only for lifecycle actions, so the slice stays null
                // until the first one arrives.
                val s = state ?: ActivityLifecycleState()
                when (action) {
                    is ActivityLifecycleAction.ActivityLifecycleUpdateInfo -> {
                        s.copy(activityInfo = action.activityInfo)
                    }
                    is ActivityLifecycleAction.ActivityLifecycleResumed -> {
                        // Example: Resumed with hash 7 sets resumedHash to 7, and a later
                        // Stopped(7) makes stoppedHash match it. The activity is held weakly, so a
                        // null activity still produces a WeakReference.
                        s.copy(
                            resumedActivityInfo = action.activityInfo,
                            resumedActivity = WeakReference(action.activity),
                            appBackGrounded = s.appBackGrounded.copy(
                                resumedHash = action.activityInfo?.hash
                            )
                        )
                    }

                    // Resumed info and backgrounding hashes survive, so only the live activity
                    // becomes unreachable.
                    ActivityLifecycleAction.ActivityLifecycleDestroyResumedActivity -> {
                        s.copy(
                            resumedActivity = null
                        )
                    }
                    is ActivityLifecycleAction.ActivityLifecycleStopped -> {
                        // Only stoppedHash changes; the started, paused and resumed hashes keep
                        // their earlier values.
                        s.copy(
                            appBackGrounded = s.appBackGrounded.copy(
                                stoppedHash = action.hashCode,
                            )
                        )
                    }
                    is ActivityLifecycleAction.ActivityLifecycleStarted -> {
                        s.copy(
                            appBackGrounded = s.appBackGrounded.copy(
                                startedHash = action.hashCode,
                            )
                        )
                    }
                    is ActivityLifecycleAction.ActivityLifecyclePaused -> {
                        s.copy(
                            appBackGrounded = s.appBackGrounded.copy(
                                pausedHash = action.hashCode,
                            )
                        )
                    }
                }
            }
            is PhoneConfigurationAction.PhoneConfigurationUpdateOrientation -> {
                // A null slice stays null; otherwise the activity reference and all backgrounding
                // hashes are discarded while both info fields are kept.
                state?.copy(
                    resumedActivity = null,
                    appBackGrounded = AppBackGrounded()
                )
            }
            else -> state
        }
    }
