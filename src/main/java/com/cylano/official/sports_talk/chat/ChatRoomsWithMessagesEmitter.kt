/*
 * Sends a null list downstream to a collector of optional room lists.
 */
package com.cylano.official.sports_talk.chat

import com.cylano.official.data.model.ArsenalChat
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<ArsenalChat>?>.emitNull() {
    emit(null)
}
