/*
 * Enumerates chat actions: create, list rooms, join, send, reply, exit, delete.
 */
package com.cylano.official.sports_talk.chat

enum class ChatActionType {
    CREATE_CHAT,

    GET_CHAT_ROOMS,

    JOIN_ROOM,

    SEND_MESSAGE,

    REPLY,


    EXIT_ROOM,

    DELETE_MESSAGE

}
