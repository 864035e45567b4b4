/*
 * Applies orientation and dimension actions to the phone configuration slice of QuatatoState by
 * replacing that field; any other action leaves the state untouched.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

/**
 * UpdateDimensions with null dimensions clears the stored dimensions instead of keeping the old
 * value.
 */
internal fun phoneConfigurationReducer(): Reducer<QuatatoState> = Reducer { current, action ->
    when (action) {
        is PhoneConfigurationAction.UpdateOrientation -> current.copy(
                phoneConfigurationState = current.phoneConfigurationState.copy(
                        orientation = action.orientation
                )
        )
        is PhoneConfigurationAction.UpdateDimensions -> current.copy(
                phoneConfigurationState = current.phoneConfigurationState.copy(
                        dimensions = action.dimensions
                )
        )
        else -> current
    }
}
