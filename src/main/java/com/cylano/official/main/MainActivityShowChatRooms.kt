/*
 * Creates a new ChatRoomsFragment on each call and shows it with the tag ChatRoomsFragment.
 */
package com.cylano.official.main

import com.cylano.official.sports_talk.chat.ChatRoomsFragment

internal class MainActivityShowChatRooms(private val activity: MainActivity) : () -> Unit {
    override fun invoke() = ChatRoomsFragment().show(activity.supportFragmentManager, "ChatRoomsFragment")
}
