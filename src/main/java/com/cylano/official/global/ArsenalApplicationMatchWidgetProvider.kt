/*
 * Serves the application's current matchWidgetData through a suspend function that ignores its
 * argument, reading the value anew on each call.
 */
package com.cylano.official.global

import com.cylano.official.data.model.MatchWidgetState

internal class ArsenalApplicationMatchWidgetProvider(
    private val application: ArsenalApplication,
) : suspend (MatchWidgetState) -> MatchWidgetState {
    override suspend fun invoke(_widget: MatchWidgetState): MatchWidgetState {
        return application.matchWidgetData
    }
}
