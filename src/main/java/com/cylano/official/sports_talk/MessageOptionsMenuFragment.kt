/*
 * Shows an options sheet for one chat message that offers only deletion, hiding the share,
 * exit-room and report cards. The message event comes in through the arguments bundle written by
 * the companion factory. A tap on delete passes that event to the parent fragment's listener and
 * then closes the sheet.
 */
package com.cylano.official.sports_talk

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.cylano.official.R
import com.cylano.official.databinding.FragmentOptionsMenuBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.viewBinding
import com.zalvenia.datamodels.chat.ChatEvent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Modal View for Action Menu
 */
@AndroidEntryPoint
class MessageOptionsMenuFragment : Hilt_MessageOptionsMenuFragment(
    R.layout.fragment_options_menu,
    false,
    true,
    true
) {

    /**
     * Set in onAttach; the delete handler calls through it with a safe call.
     */
    private var listener: MessageOptionsMenuListener? = null

    private val binding by viewBinding(FragmentOptionsMenuBinding::bind)

    /**
     * Read once, on first access, from the bundle written by invoke; it is null if the fragment
     * was built without that factory.
     */
    private val chatEvent by lazy {
        arguments?.getParcelable<ChatEvent>(
            KEY_CHAT_EVENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        // Without an event the menu has nothing to act on, so it closes at once unless the global
        // debug flag is set.
        if (chatEvent == null && !GlobalState.isDebug) {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the sheet to be shown as a child of a fragment that implements the
        // listener; any other parent, or none, throws here.
        listener = (parentFragment as MessageOptionsMenuListener)
    }

    // region Private Implementation

    private fun setupUi() = with(binding) {
        deleteText.text = getText(R.string.delete_message)
        deleteCard.setOnClickListener {
            // The listener is called before dismiss, so the parent gets the event first.
            listener?.onDeleteClicked(chatEvent!!)
            dismiss()
        }
        shareCard.gone()
        exitRoomCard.gone()
        reportCommentCard.gone()
    }

    // endregion Private Implementation

    companion object {

        const val KEY_CHAT_EVENT = "KEY_CHAT_EVENT"

        /**
         * Lets callers write MessageOptionsMenuFragment(chatEvent); keeping the event in arguments
         * lets it survive the system recreating the fragment.
         */
        operator fun invoke(chatEvent: ChatEvent) = MessageOptionsMenuFragment().apply {
            arguments = bundleOf(KEY_CHAT_EVENT to chatEvent)
        }
    }
}
