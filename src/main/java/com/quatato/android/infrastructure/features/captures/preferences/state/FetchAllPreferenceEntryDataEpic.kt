/*
 * Turns each FetchAllPreferenceEntries action into a success action carrying every stored
 * preference entry, or into an error action if fetching throws. mapLatest drops an unfinished
 * fetch when a newer request arrives, so only the latest result is emitted, and flowOn runs the
 * lookup and retrieval on the io dispatcher instead of the collector's.
 */
package com.quatato.android.infrastructure.features.captures.preferences.state

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.data.ReadableDataSource
import com.quatato.android.infrastructure.features.captures.CaptureCode
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntryData
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

internal fun fetchAllPreferenceEntryDataEpic(epicDispatchers: CoroutineDispatchers): Epic<QuatatoState>
        = Epic { actionStream, _ ->
    actionStream.filterIsInstance<CapturePreferencesActions.FetchAllPreferenceEntries>().mapLatest {

        try {

            // A missing data source is not an error: it produces a success with an empty list.
            val preferenceEntryDataSource: ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key>? =
                OneInternalProvider.getPreferenceEntryDataSource()

            CapturePreferencesActions.FetchAllPreferenceEntriesSuccess(
                preferenceEntryDataSource?.retrieveAll() ?: emptyList()
            )
        }
        catch (throwable: Throwable) {
            // Any throwable from the provider lookup or retrieveAll becomes this error action.
            CapturePreferencesActions.FetchAllPreferenceEntriesError(CaptureCode.ERROR_FETCHING_ALL_ENTRIES, throwable)
        }

    }.flowOn(epicDispatchers.io)
}
