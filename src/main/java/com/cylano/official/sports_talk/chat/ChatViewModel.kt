package com.cylano.official.sports_talk.chat

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.data.model.ArsenalChat
import com.cylano.official.data.model.ZalveNiaUser
import com.cylano.official.data.model.toZalveNiaUser
import com.cylano.official.data.repository.ChatRepository
import com.cylano.official.global.GlobalState
import com.zalvenia.coroutine.service.ChatService
import com.zalvenia.datamodels.chat.ChatEvent
import com.zalvenia.datamodels.chat.ChatRoomParticipant
import com.zalvenia.datamodels.chat.ChatSubscription
import com.zalvenia.datamodels.users.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

private const val ZALVENIA_CHAT_URL = "https://api.zalvenia.example/v3/"
private const val ZALVENIA_APP_ID = "YOUR_ZALVENIA_APP_ID"
private const val ZALVENIA_API_TOKEN = "YOUR_ZALVENIA_API_TOKEN"

/**
 * The chat rooms of the logged-in user on the hosted ZalveNia chat service: the rooms they joined, each
 * room's events (kept newest first and polled while the room is subscribed to), its participants, and
 * sending, replying, deleting, creating, joining and leaving. Failures are reported through chatState
 * (room actions) and messageState (message actions).
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    private val arsenalApi: ArsenalApi,
    private val chatRepository: ChatRepository
) : ViewModel() {

    @Inject
    lateinit var notificationsDataStoreManager: NotificationsDataStoreManager

    val chatClient: ChatService = ChatService(ZALVENIA_APP_ID, ZALVENIA_API_TOKEN, ZALVENIA_CHAT_URL)

    val chatState = MutableStateFlow<ChatUiState>(ChatUiState.Loading)

    val messageState = MutableStateFlow<ChatUiState>(ChatUiState.Loading)

    /** The user's room subscriptions; null until they are loaded. */
    val chatRooms = MutableStateFlow<List<ChatSubscription>?>(null)

    /** Each room's displayable events, newest first. */
    val chatRoomEventsPerRoom = MutableStateFlow<Map<String, List<ChatEvent>>>(mapOf())

    /** Each room's participants. */
    val numberOfUsersPerRoom = MutableStateFlow<Map<String, List<ChatRoomParticipant>>?>(null)

    val textInput = MutableStateFlow("")

    val hasFocus = MutableStateFlow(false)

    /** True once a room of this screen is joined and its events are coming in. */
    private val chatReady = MutableStateFlow(false)

    /** The event the next message replies to, or null for a plain message. */
    private var replyTo: ChatEvent? = null

    /** The polling of each subscribed room. */
    private val roomUpdates = mutableMapOf<String, Job>()

    val sendButtonEnabled = combine(textInput, chatReady) { text, ready -> SendButtonEnabled()(text, ready) }

    /**
     * The rooms with their events and participants, latest activity first; null while the rooms load.
     * A room has a new message when its newest event is by someone else and newer than the last event
     * seen when the room was closed.
     */
    val chatRoomsWithMessages: Flow<List<ArsenalChat>?> = flow {
        emitNull()
        emitAll(
            combine(
                chatRooms,
                chatRoomEventsPerRoom,
                numberOfUsersPerRoom,
                notificationsDataStoreManager.getData()
            ) { rooms, events, users, preferences ->
                rooms?.mapNotNull { room ->
                    room.roomid?.let { roomId ->
                        val roomEvents = events[roomId]
                        val newest = roomEvents?.firstOrNull()
                        val lastSeen = preferences[lastSeenKey(roomId)] ?: ""
                        ArsenalChat(
                            chatRoom = room,
                            totalNumberOfUsers = users?.get(roomId),
                            chatRoomEvents = roomEvents,
                            hasNewMessage = newest != null && newest.userid != currentUser()?.userid &&
                                (newest.added ?: "") > lastSeen
                        )
                    }
                }?.sortedWith(ChatRoomsByLatestEventComparator())
            }
        )
    }

    private fun currentUser(): ZalveNiaUser? = GlobalState.arsenalUser?.toZalveNiaUser()

    private fun ZalveNiaUser.toChatUser() = User(
        userid = userid,
        handle = handle,
        displayname = displayname,
        pictureurl = pictureurl
    )

    private fun lastSeenKey(roomId: String) = stringPreferencesKey("KEY_CHAT_LAST_SEEN_EVENT_$roomId")

    /** Loads the rooms the user joined; a user who is not logged in gets NotLoggedIn. */
    suspend fun getChatRoomsFromSdk() {
        val user = currentUser() ?: run {
            chatState.value = ChatUiState.NotLoggedIn
            return
        }
        chatState.value = ChatUiState.Loading
        runCatching { loadSubscribedRooms(user.userid) }
            .onSuccess { chatState.value = ChatUiState.Success(ChatActionType.GET_CHAT_ROOMS) }
            .onFailure {
                Timber.e(it)
                chatState.value = ChatUiState.Failed(ChatActionType.GET_CHAT_ROOMS, it)
            }
    }

    /** Creates a room with this name, joins it and adds it to the rooms. */
    fun createChat(name: String) {
        viewModelScope.launch {
            val user = currentUser() ?: run {
                chatState.value = ChatUiState.NotLoggedIn
                return@launch
            }
            chatState.value = ChatUiState.Sending(ChatActionType.CREATE_CHAT)
            runCatching {
                createChatRoom(user, name)
                loadSubscribedRooms(user.userid)
            }.onFailure {
                Timber.e(it)
                chatState.value = ChatUiState.Failed(ChatActionType.CREATE_CHAT, it)
            }
        }
    }

    /** Joins a room by its id (a shared room link). */
    suspend fun joinRoom(roomId: String) {
        val user = currentUser() ?: run {
            chatState.value = ChatUiState.NotLoggedIn
            return
        }
        runCatching { chatClient.joinRoom(roomId, user.toChatUser()) }
            .onSuccess { chatState.value = ChatUiState.Success(ChatActionType.JOIN_ROOM, roomId) }
            .onFailure {
                Timber.e(it)
                chatState.value = ChatUiState.Failed(ChatActionType.JOIN_ROOM, it)
            }
    }

    /** Leaves the room: it stops being polled and leaves the rooms. */
    suspend fun exitRoom(roomId: String) {
        val user = currentUser() ?: run {
            chatState.value = ChatUiState.NotLoggedIn
            return
        }
        runCatching { chatClient.exitRoom(roomId, user.userid) }
            .onSuccess {
                roomUpdates.remove(roomId)?.cancel()
                chatRooms.value = chatRooms.value?.filter { it.roomid != roomId }
                chatRoomEventsPerRoom.value = chatRoomEventsPerRoom.value - roomId
                chatState.value = ChatUiState.Success(ChatActionType.EXIT_ROOM, roomId)
            }
            .onFailure {
                Timber.e(it)
                chatState.value = ChatUiState.Failed(ChatActionType.EXIT_ROOM, it)
            }
    }

    /**
     * Joins the room (once) and starts polling its events. A screen showing only this room gets it as
     * its room list.
     */
    suspend fun subscribeToUpdates(chatId: String) {
        if (roomUpdates[chatId]?.isActive == true) return
        val user = currentUser() ?: run {
            messageState.value = ChatUiState.NotLoggedIn
            return
        }
        val room = runCatching { chatClient.joinRoom(chatId, user.toChatUser()) }
            .onFailure {
                Timber.e(it)
                messageState.value = ChatUiState.Failed(ChatActionType.JOIN_ROOM, it)
            }
            .getOrNull() ?: return
        if (chatRooms.value == null) {
            chatRooms.value = listOf(ChatSubscription(id = chatId, roomid = chatId, roomname = room.name, userid = user.userid))
        }
        roomUpdates[chatId] = viewModelScope.launch { SubscribeToUpdates(this@ChatViewModel, chatId)() }
        chatReady.value = true
    }

    /** Collects the room's event updates for as long as the polling runs. */
    suspend fun getRoomEventUpdates(chatId: String) {
        chatClient.allEventUpdates(chatId).collect(ChatRoomEventCollector(this, chatId))
    }

    suspend fun getRoomParticipants(chatId: String) {
        runCatching { chatClient.listRoomParticipants(chatId) }
            .onSuccess { response ->
                numberOfUsersPerRoom.value = (numberOfUsersPerRoom.value ?: mapOf()) + (chatId to response.participants)
            }
            .onFailure { Timber.e(it) }
    }

    /** The next message quotes this event while shouldShow is true. */
    fun isReplying(shouldShow: Boolean, event: ChatEvent?) {
        replyTo = if (shouldShow) event else null
    }

    /** Sends the text to the room, as a reply when a message is being replied to. */
    suspend fun sendMessage(roomId: String, text: String) {
        val user = currentUser() ?: run {
            messageState.value = ChatUiState.NotLoggedIn
            return
        }
        val quoted = replyTo
        val actionType = if (quoted == null) ChatActionType.SEND_MESSAGE else ChatActionType.REPLY
        messageState.value = ChatUiState.Sending(actionType)
        runCatching { chatClient.sendMessage(roomId, user.toChatUser(), text, quoted) }
            .onSuccess { event ->
                replyTo = null
                ChatRoomEventCollector(this, roomId).emit(listOf(event))
                messageState.value = ChatUiState.Success(actionType, roomId)
            }
            .onFailure {
                messageState.value = ChatUiState.Failed(actionType, it)
            }
    }

    /** Adds the room's events before the cursor to the end (the oldest side) of its history. */
    suspend fun listPreviousEvents(roomId: String, cursor: String?) {
        val older = runCatching { chatClient.listPreviousEvents(roomId, cursor = cursor) }
            .onFailure { Timber.e(it) }
            .getOrNull()?.events ?: return
        val history = chatRoomEventsPerRoom.value[roomId] ?: listOf()
        val page = older.getDisplayableEvents().removeDuplicateEvents(history)
        if (page.isNotEmpty()) {
            chatRoomEventsPerRoom.update(roomId, history + page)
        }
    }

    fun deleteMessage(roomId: String, chatEvent: ChatEvent) {
        val userId = currentUser()?.userid ?: run {
            messageState.value = ChatUiState.NotLoggedIn
            return
        }
        val eventId = chatEvent.id ?: return
        viewModelScope.launch { deleteChatMessage(roomId, eventId, userId) }
    }

    /** Remembers the room's newest event as seen, so the room shows no new message until a newer one. */
    fun updateLastSeenEventTime(roomId: String) {
        val newest = chatRoomEventsPerRoom.value[roomId]?.firstOrNull()?.added ?: return
        notificationsDataStoreManager.updateStringPreference(lastSeenKey(roomId), newest)
    }
}

internal fun MutableStateFlow<Map<String, List<ChatEvent>>>.update(
    chatId: String,
    newList: List<ChatEvent>
) {
  // Builds a new map so the assignment emits; changing the current map in place would not notify
  // collectors.
  val list = this.value?.toMutableMap() ?: mutableMapOf()
  list[chatId] = newList
  this.value = list
}

internal fun List<ChatEvent>.getRemoveEvents(): List<ChatEvent> =
    filter { it.eventtype == "remove" }

internal fun List<ChatEvent>.removeDuplicateEvents(existingMessages: List<ChatEvent>) =
    filter { message -> existingMessages.none { it.id == message.id } }

/**
 * Keeps only these four event types, in reverse of input order.
 */
internal fun List<ChatEvent>.getDisplayableEvents() =
    filter {
          it.eventtype == "speech" ||
              it.eventtype == "reply" ||
              it.eventtype == "enter" ||
              it.eventtype == "exit"
        }
        .reversed()
