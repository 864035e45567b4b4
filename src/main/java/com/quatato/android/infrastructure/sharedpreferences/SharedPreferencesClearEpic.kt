/*
 * Clears a shared-preferences file by name whenever a Clear action reaches the state's action
 * stream. Each action is reduced to its name, and the lookup and clearing run on the io
 * dispatcher. Every action then maps to a no-op, so the epic dispatches nothing new. Errors are
 * logged rather than rethrown, so one failing name does not end the flow.
 */
package com.quatato.android.infrastructure.sharedpreferences

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.SharedPreferencesCode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Epic that clears the named shared preferences for each [SharedPreferencesAction.Clear] action.
 */
fun sharedPreferencesClearEpic(
    dispatchers: CoroutineDispatchers
): Epic<QuatatoState> = Epic { actions, _ ->
    actions.filterIsInstance<SharedPreferencesAction.Clear>()
        .map { action ->
            action.sharedPreferenceName
        }.onEach { sharedPreferenceName ->
            try {
                val preferences = OneInternalProvider.getSharedPreferencesByName(sharedPreferenceName)
                // The logging branch is reached when the lookup gives null. apply() writes
                // asynchronously and returns Unit, so a successful clear never falls through to
                // it.
                preferences?.edit()
                    ?.clear()
                    ?.apply()
                    ?: OneInternalProvider.getLogger().log(
                        SharedPreferencesCode.NULL_PREFERENCES,
                        null,
                        sharedPreferenceName
                    )
            } catch (ex: Exception) {
                // The exception and the preference name are logged together, and processing
                // continues with the next action.
                OneInternalProvider.getLogger().log(
                    SharedPreferencesCode.ERROR_CLEARING_SHARED_PREFERENCES_NAMED,
                    ex,
                    sharedPreferenceName
                )
            }
        }.flowOn(dispatchers.io).map { EpicAction.NOOP }
}
