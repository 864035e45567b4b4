/*
 * Unit tests over plain lists for the chat helpers, plus one network call. They cover which events
 * a room keeps and in what order, dropping events already shown, ordering rooms by their latest
 * event, a refused comments call becoming an ApiError, and the send-button rule. The event helper
 * builds a ChatEvent with a fixed default added time and a body made from its type and id.
 */
package com.cylano.official.sports_talk.chat

import com.cylano.official.api.zalvenia.ApiError
import com.cylano.official.api.zalvenia.ZalveNiaApi
import com.cylano.official.api.zalvenia.ZalveNiaCallAdapter
import com.cylano.official.data.model.ArsenalChat
import com.cylano.official.global.HiltSingletonModule
import com.zalvenia.datamodels.chat.ChatEvent
import com.zalvenia.datamodels.chat.ChatSubscription
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInServer

/**
 * The rules the chat screens rest on: which events a room shows and in what order, rooms by activity, sending;
 * a comments call the server refuses fails with the server's code and message.
 */
class ChatRulesTest {

    private fun event(id: String, type: String, added: String = "2026-12-01T12:00:00.000Z") =
        ChatEvent(id = id, eventtype = type, added = added, body = "$type $id")

    @Test
    fun aRoomShowsSpeechRepliesEntriesAndExitsNewestFirst() {
        val page = listOf(event("1", "enter"), event("2", "speech"), event("3", "remove"),
            event("4", "reply"), event("5", "action"), event("6", "exit"))
        // Worked example: from ids 1 to 6, the remove and action events drop out and the rest come
        // newest first, giving 6, 4, 2, 1; the remove event is collected on its own.
        assertEquals(listOf("6", "4", "2", "1"), page.getDisplayableEvents().map { it.id })
        assertEquals(listOf("3"), page.getRemoveEvents().map { it.id })
    }

    @Test
    fun eventsAlreadyShownAreNotAddedTwice() {
        val shown = listOf(event("1", "speech"), event("2", "speech"))
        val polled = listOf(event("2", "speech"), event("3", "speech"))
        // Id 2 is already shown, so only id 3 of the polled page is kept.
        assertEquals(listOf("3"), polled.removeDuplicateEvents(shown).map { it.id })
    }

    @Test
    fun roomsWithTheLatestMessageComeFirstAndQuietRoomsLast() {
        // A room without a latest time gets null events, so the comparator must accept null and
        // place such rooms last.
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
    fun aCommentsCallTheServerRefusesCarriesTheServersMessage() {
        StandInServer.start()
        // Built with the app's own OkHttp client and call adapter. The executor runs callbacks
        // inline on the calling thread, so runBlocking completes without a looper.
        val api = Retrofit.Builder()
            .baseUrl("https://api.zalvenia.example/v3/")
            .client(HiltSingletonModule().provideOkHttp().build())
            .addCallAdapterFactory(ZalveNiaCallAdapter(Executor { it.run() }))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ZalveNiaApi::class.java)
        // news-999 is a conversation the server does not know, so the call's result must hold a
        // failure rather than a value.
        val error = runBlocking { api.getComments("news-999", null, "newest") }.exceptionOrNull()
        // The failure must be an ApiError carrying the server's message and its 404 status.
        assertEquals("The specified conversation was not found.", (error as ApiError).message)
        assertEquals(404, error.code)
    }

    @Test
    fun sendingNeedsTextAndAJoinedRoom() {
        // SendButtonEnabled is called as a function of the text and whether the room is joined; it
        // is true only when both hold.
        assertTrue(SendButtonEnabled()("Up the Arsenal", true))
        assertFalse(SendButtonEnabled()("   ", true))
        assertFalse(SendButtonEnabled()("Up the Arsenal", false))
    }
}
