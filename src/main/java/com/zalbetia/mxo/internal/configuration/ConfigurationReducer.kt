/*
 * Keeps configuration state in QuatatoState's map under the ConfigurationState class name and
 * chains its reducer onto a CombinedReducerBuilder, so earlier reducers run first and this entry
 * is then replaced with the reducer's result.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

internal val configurationStateName: String = ConfigurationState::class.simpleName!!

internal var QuatatoState.configurationState: ConfigurationState?
    get() = items[configurationStateName] as? ConfigurationState
    set(value) {
        this[configurationStateName] = value
    }

internal fun CombinedReducerBuilder.addConfigurationReducer() {
    val key = configurationStateName
    val nextReducer = configurationReducer()

    // Registering the key twice throws, so only one reducer writes this entry.
    require(seenKeys.add(key)) { "Key $key has already been added." }

    val lastReducer = combined
    // Earlier reducers must return a state; the entry is then overwritten, with null if none
    // existed and the action isn't a ConfigurationAction.
    combined = { state, action ->
        val newState = requireNotNull(lastReducer(state, action)) {
            "expected state returned for map based state"
        }
        newState[key] = nextReducer(newState.items[key] as? ConfigurationState, action)
        newState
    }
}

internal fun configurationReducer(): Reducer<ConfigurationState> =
    { state, action ->
        when (action) {
            is ConfigurationAction -> {
                val substate = state ?: ConfigurationState()
                when (action) {
                    is ConfigurationAction.ConfigurationUpdate -> substate.copy(action.configuration)
                }
            }

            else -> null
        } ?: state
    }
