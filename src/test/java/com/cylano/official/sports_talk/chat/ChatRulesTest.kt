package com.cylano.official.sports_talk.chat

import com.cylano.official.data.model.ArsenalChat
import com.zalvenia.datamodels.chat.ChatEvent
import com.zalvenia.datamodels.chat.ChatSubscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the chat screens rest on: which events a room shows and in what order, rooms by activity, sending. */
class ChatRulesTest {

    private fun event(id: String, type: String, added: String = "2026-12-01T12:00:00.000Z") =
        ChatEvent(id = id, eventtype = type, added = added, body = "$type $id")

    @Test
    fun aRoomShowsSpeechRepliesEntriesAndExitsNewestFirst() {
        val page = listOf(event("1", "enter"), event("2", "speech"), event("3", "remove"),
            event("4", "reply"), event("5", "action"), event("6", "exit"))
        assertEquals(listOf("6", "4", "2", "1"), page.getDisplayableEvents().map { it.id })
        assertEquals(listOf("3"), page.getRemoveEvents().map { it.id })
    }

    @Test
    fun eventsAlreadyShownAreNotAddedTwice() {
        val shown = listOf(event("1", "speech"), event("2", "speech"))
        val polled = listOf(event("2", "speech"), event("3", "speech"))
        assertEquals(listOf("3"), polled.removeDuplicateEvents(shown).map { it.id })
    }

    @Test
    fun roomsWithTheLatestMessageComeFirstAndQuietRoomsLast() {
        fun room(name: String, latest: String?) = ArsenalChat(
            chatRoom = ChatSubscription(id = name, roomid = name, roomname = name, userid = "u-1001"),
            totalNumberOfUsers = null,
            chatRoomEvents = latest?.let { listOf(event(name, "speech", it)) },
            hasNewMessage = false
        )
        val rooms = listOf(
            room("quiet", null),
            room("older", "2026-12-01T12:00:00.000Z"),
            room("newest", "2026-12-16T20:00:00.000Z")
        )
        assertEquals(listOf("newest", "older", "quiet"),
            rooms.sortedWith(ChatRoomsByLatestEventComparator()).map { it.chatRoom.roomname })
    }

    @Test
    fun sendingNeedsTextAndAJoinedRoom() {
        assertTrue(SendButtonEnabled()("Up the Arsenal", true))
        assertFalse(SendButtonEnabled()("   ", true))
        assertFalse(SendButtonEnabled()("Up the Arsenal", false))
    }
}
