// Stand-in for the ZalveNia chat SDK's coroutine chat client (the hosted chat SDK and its server are not
// served by any registry here). It keeps rooms, subscriptions, participants and events on the stand-in
// server over HTTP: the base URL https://<host>/<path>/ becomes ${backend.url}/<host>/<path>/ when the
// backend.url system property is set. Paths under the base URL:
//   chat/rooms (rooms), chat/rooms/<room>/events, chat/rooms/<room>/participants (id = user id),
//   chat/users/<user>/subscriptions (id = room id).
// Events are numbered by time (ts); an event's eventCursor is its ts, and the events before a cursor are
// the ones with a smaller ts. Deleting an event adds a "remove" event whose parentid is the deleted id.
package com.zalvenia.coroutine.service

import com.zalvenia.datamodels.chat.ChatEvent
import com.zalvenia.datamodels.chat.ChatRoom
import com.zalvenia.datamodels.chat.ChatRoomParticipant
import com.zalvenia.datamodels.chat.ChatSubscription
import com.zalvenia.datamodels.chat.ChatSubscriptionAndStatus
import com.zalvenia.datamodels.chat.CreateChatRoomRequest
import com.zalvenia.datamodels.chat.ListChatRoomParticipantsResponse
import com.zalvenia.datamodels.chat.ListUserSubscribedRoomsResponse
import com.zalvenia.datamodels.chat.ListEvents
import com.zalvenia.datamodels.users.User
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ChatServiceException(val code: Int, message: String) : IOException(message)

open class ChatService(
    private val appId: String,
    private val apiToken: String,
    private val endpoint: String
) {
    private val http = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = false }

    // ---- rooms

    suspend fun createRoom(request: CreateChatRoomRequest): ChatRoom {
        val room = ChatRoom(
            kind = "chat.room",
            ownerid = request.userid,
            name = request.name,
            description = request.description,
            enableactions = request.enableactions,
            enableenterandexit = request.enableenterandexit,
            open = request.roomisopen ?: true,
            added = now()
        )
        return post("chat/rooms", room, ChatRoom.serializer())
    }

    suspend fun getRoomDetails(chatRoomId: String): ChatRoom =
        get("chat/rooms/$chatRoomId", ChatRoom.serializer())
            ?: throw ChatServiceException(404, "The specified room was not found.")

    suspend fun joinRoom(chatRoomId: String, user: User): ChatRoom {
        val room = getRoomDetails(chatRoomId)
        val userid = user.userid ?: throw ChatServiceException(400, "userid is required")
        val participants = listRoomParticipants(chatRoomId).participants
        if (participants.none { it.user?.userid == userid }) {
            post("chat/rooms/$chatRoomId/participants", Participant(userid, user, now()), Participant.serializer())
            if (room.enableenterandexit != false) {
                addEvent(chatRoomId, "enter", userid, user, "${user.displayname ?: user.handle ?: userid} entered the room")
            }
        }
        val subscriptions = listUserSubscribedRooms(userid).subscriptions
        if (subscriptions.none { it.subscription?.roomid == chatRoomId }) {
            post(
                "chat/users/$userid/subscriptions",
                ChatSubscription("chat.subscription", chatRoomId, chatRoomId, room.name, userid, now()),
                ChatSubscription.serializer()
            )
        }
        return room
    }

    suspend fun exitRoom(chatRoomId: String, userid: String) {
        val participant = listRoomParticipants(chatRoomId).participants.firstOrNull { it.user?.userid == userid }
        delete("chat/rooms/$chatRoomId/participants/$userid")
        delete("chat/users/$userid/subscriptions/$chatRoomId")
        if (participant != null) {
            val user = participant.user
            addEvent(chatRoomId, "exit", userid, user, "${user?.displayname ?: user?.handle ?: userid} left the room")
        }
    }

    suspend fun listUserSubscribedRooms(userid: String): ListUserSubscribedRoomsResponse {
        val list = get("chat/users/$userid/subscriptions", ListSerializer(ChatSubscription.serializer())) ?: listOf()
        return ListUserSubscribedRoomsResponse(
            kind = "list.usersubscriptions",
            subscriptions = list.map { ChatSubscriptionAndStatus("chat.subscriptionandstatus", it) }
        )
    }

    suspend fun listRoomParticipants(chatRoomId: String): ListChatRoomParticipantsResponse {
        val list = get("chat/rooms/$chatRoomId/participants", ListSerializer(Participant.serializer())) ?: listOf()
        return ListChatRoomParticipantsResponse(
            kind = "list.chatparticipants",
            participants = list.map { ChatRoomParticipant("chat.participant", it.user, it.added) }
        )
    }

    // ---- events

    /** A speech event, or a reply quoting the event [replyto] when it is given. */
    suspend fun sendMessage(chatRoomId: String, user: User, body: String, replyto: ChatEvent? = null): ChatEvent {
        val userid = user.userid ?: throw ChatServiceException(400, "userid is required")
        if (listRoomParticipants(chatRoomId).participants.none { it.user?.userid == userid }) {
            throw ChatServiceException(403, "The user is not in the room.")
        }
        return addEvent(chatRoomId, if (replyto == null) "speech" else "reply", userid, user, body, replyto?.copy(replyto = null))
    }

    /** Up to [limit] events before [cursor] (all the latest ones without a cursor), oldest first. */
    suspend fun listPreviousEvents(chatRoomId: String, limit: Int = 50, cursor: String? = null): ListEvents {
        val before = cursor?.toLongOrNull() ?: Long.MAX_VALUE
        val older = events(chatRoomId).filter { (it.ts ?: 0) < before }
        val page = older.takeLast(limit)
        return ListEvents(
            kind = "list.chatevents",
            cursor = page.firstOrNull()?.eventCursor,
            more = older.size > page.size,
            itemcount = page.size.toLong(),
            events = page
        )
    }

    /**
     * Polls the room every [frequency] ms and emits the events not emitted before (the room's latest
     * events first, then each poll's new ones), oldest first. A failed poll emits nothing.
     */
    fun allEventUpdates(chatRoomId: String, frequency: Long = 500L, limit: Int = 50): Flow<List<ChatEvent>> = flow {
        val seen = HashSet<String>()
        var first = true
        while (true) {
            val all = runCatching { events(chatRoomId) }.getOrNull()
            if (all != null) {
                val fresh = (if (first) all.takeLast(limit) else all).filter { it.id != null && it.id !in seen }
                all.forEach { e -> e.id?.let { seen.add(it) } }
                first = false
                emit(fresh)
            }
            delay(frequency)
        }
    }

    suspend fun permanentlyDeleteEvent(chatRoomId: String, eventid: String, userid: String): ChatEvent {
        val event = events(chatRoomId).firstOrNull { it.id == eventid }
            ?: throw ChatServiceException(404, "The specified event was not found.")
        if (event.userid != userid) {
            throw ChatServiceException(403, "Only the author can delete this event.")
        }
        delete("chat/rooms/$chatRoomId/events/$eventid")
        addEvent(chatRoomId, "remove", userid, event.user, "", parentid = eventid)
        return event
    }

    // ---- internals

    @kotlinx.serialization.Serializable
    private data class Participant(val id: String, val user: User?, val added: String?)

    private suspend fun events(chatRoomId: String): List<ChatEvent> =
        (get("chat/rooms/$chatRoomId/events", ListSerializer(ChatEvent.serializer())) ?: listOf())
            .sortedWith(compareBy<ChatEvent>({ it.ts ?: 0 }, { it.id?.toLongOrNull() ?: 0 }))

    private suspend fun addEvent(
        chatRoomId: String,
        type: String,
        userid: String,
        user: User?,
        body: String,
        replyto: ChatEvent? = null,
        parentid: String? = null
    ): ChatEvent {
        val ts = nextTs()
        return post(
            "chat/rooms/$chatRoomId/events",
            ChatEvent(
                kind = "chat.event", roomid = chatRoomId, body = body, added = now(), ts = ts, eventtype = type,
                userid = userid, user = user, replyto = replyto, parentid = parentid, eventCursor = ts.toString()
            ),
            ChatEvent.serializer()
        )
    }

    private fun url(path: String): String {
        val base = endpoint.trimEnd('/') + "/"
        val backend = System.getProperty("backend.url")
        val root = if (backend.isNullOrEmpty()) base else backend.trimEnd('/') + "/" + base.substringAfter("://")
        return root + path
    }

    private fun request(path: String) = Request.Builder().url(url(path))
        .header("x-api-token", apiToken)
        .header("x-app-id", appId)

    private suspend fun <T> get(path: String, serializer: KSerializer<T>): T? = withContext(Dispatchers.IO) {
        http.newCall(request(path).get().build()).execute().use { response ->
            when {
                response.code == 404 -> null
                !response.isSuccessful -> throw ChatServiceException(response.code, response.message)
                else -> json.decodeFromString(serializer, response.body!!.string())
            }
        }
    }

    private suspend fun <T> post(path: String, body: T, serializer: KSerializer<T>): T = withContext(Dispatchers.IO) {
        val content = json.encodeToString(serializer, body).toRequestBody("application/json".toMediaType())
        http.newCall(request(path).post(content).build()).execute().use { response ->
            if (!response.isSuccessful) throw ChatServiceException(response.code, response.message)
            json.decodeFromString(serializer, response.body!!.string())
        }
    }

    private suspend fun delete(path: String) = withContext(Dispatchers.IO) {
        http.newCall(request(path).delete().build()).execute().use { response ->
            if (!response.isSuccessful && response.code != 404) throw ChatServiceException(response.code, response.message)
        }
    }

    private companion object {
        val clock = AtomicLong()

        /** Strictly increasing milliseconds, so events sent in the same millisecond keep their order. */
        fun nextTs(): Long = clock.updateAndGet { last -> maxOf(last + 1, System.currentTimeMillis()) }

        fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())
    }
}
