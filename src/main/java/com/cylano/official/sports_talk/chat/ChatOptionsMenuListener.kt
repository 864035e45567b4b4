/*
 * Callbacks a parent fragment implements to receive share and exit-room clicks.
 */
package com.cylano.official.sports_talk.chat

interface ChatOptionsMenuListener {

    fun onShareClicked(roomId: String)

    fun onExitRoomClickedShareClicked(roomId: String)

}
