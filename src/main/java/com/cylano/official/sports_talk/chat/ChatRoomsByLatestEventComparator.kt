/*
 * Sorts rooms newest first by their first event's added value; swapped arguments make it
 * descending, so rooms without events (null) go last.
 */
package com.cylano.official.sports_talk.chat

import com.cylano.official.data.model.ArsenalChat

internal class ChatRoomsByLatestEventComparator : Comparator<ArsenalChat> {

    override fun compare(left: ArsenalChat, right: ArsenalChat): Int =
        compareValues(right.chatRoomEvents?.firstOrNull()?.added, left.chatRoomEvents?.firstOrNull()?.added)
}
