package com.cylano.official.sports_talk

import com.zalvenia.datamodels.chat.ChatEvent

/**
 * Listener for Action Menu
 */
interface MessageOptionsMenuListener {

    /**
     * Receives the event whose delete card was tapped; the menu dismisses itself right after.
     */
    fun onDeleteClicked(chatEvent: ChatEvent)
}
