/*
 * Shows a single chat room: the room id comes from the fragment arguments, and the input box,
 * reply preview and message list are wired to ChatViewModel. User actions (typing, focus, sending,
 * replying, deleting) are pushed into the view model. Its flows (events per room, send-button
 * state, message state, room names) are rendered back into the views and the adapter. Reaching the
 * top of the list requests older events by the oldest shown event's cursor. Closing the view
 * records the room's last-seen time and calls the parent fragment's onResume.
 */
package com.cylano.official.sports_talk.chat

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.databinding.FragmentChatMessageBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.sports_talk.ItemSwipeHelperAdapter
import com.cylano.official.sports_talk.MessageOptionsMenuFragment
import com.cylano.official.sports_talk.MessageOptionsMenuListener
import com.cylano.official.sports_talk.SwipeHelperCallback
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.launchCoroutine
import com.cylano.official.util.extensions.observeFlow
import com.cylano.official.util.extensions.onFocusChanged
import com.cylano.official.util.extensions.onTextChanged
import com.cylano.official.util.extensions.runIfValuesNonNull
import com.cylano.official.util.extensions.showSnackbar
import com.cylano.official.util.extensions.viewBinding
import com.zalvenia.datamodels.chat.ChatEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Also implements MessageOptionsMenuListener, so a delete chosen in the options sheet lands in
 * onDeleteClicked.
 */
@AndroidEntryPoint
class ChatMessagesFragment: Hilt_ChatMessagesFragment(
    R.layout.fragment_chat_message,
    true,
    false,
    true
), MessageOptionsMenuListener {
    @Inject
    lateinit var gigyaHelper: GigyaHelper

    /**
     * Created and attached to the message list in onViewCreated.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Null when there are no arguments or the key is absent; the companion factory sets it, and
     * several handlers force-unwrap it with !!.
     */
    private val chatRoomId by lazy {
        arguments?.getString(KEY_CHAT_ROOM_ID)
    }

    private val viewModel: ChatViewModel by viewModels()
    private val binding by viewBinding(FragmentChatMessageBinding::bind)
    /**
     * The three callbacks open the options sheet for an event, show the reply preview for an
     * event, and scroll to a parent message's position.
     */
    private val adapter: MessagesAdapter by lazy {
        MessagesAdapter(
            { chatEvent -> showOptionsSheet(chatEvent) },
            { showOrHideChatReplyUi( true, it) },
            { scrollToParent(it) },
        )
    }

    /**
     * Tells the view model the reply state first, then updates the preview views; hiding passes a
     * null event, which also clears the quoted text.
     */
    private fun showOrHideChatReplyUi(shouldShow: Boolean, event: ChatEvent? = null) {
        viewModel.isReplying(shouldShow, event)
        // Own messages get blue tints and others near-white with a red bar; with a null event this
        // is true only when the current user id is also null.
        val isLoggedInUserTheTopMessage = event?.userid == GlobalState.arsenalUser?.userId
        with(binding) {
            chatReplyText.isVisible = shouldShow

            chatReplyTextCard.isVisible = shouldShow

            val colorBackground = if (isLoggedInUserTheTopMessage) {
                R.color.primaryBlue_near_whitish
            } else {
                R.color.near_white
            }
            val quoteBarColor = if (isLoggedInUserTheTopMessage) {
                R.color.primaryBlue
            } else {
                R.color.primaryRed
            }
            chatReplyTextCard.setCardBackgroundColor(
                requireContext().getColorCompat(colorBackground)
            )
            quoteBar.setBackgroundColor(
                requireContext().getColorCompat(quoteBarColor)
            )

            cancelReply.isVisible = shouldShow
            chatReplyText.text = event?.body
        }
    }

    private fun showOptionsSheet(chatEvent: ChatEvent) {
        MessageOptionsMenuFragment(chatEvent).show(childFragmentManager, "")
    }

    /**
     * The id is used directly as an adapter position; a null id does nothing, and a scroll failure
     * is logged instead of thrown.
     */
    private fun scrollToParent(parentId: Int?) {
        parentId?.let {
            try {
                binding.messages.smoothScrollToPosition(it)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (chatRoomId == null) {
            dismiss()
        }
        // Swipe gestures on the list reach the adapter through SwipeHelperCallback, so the adapter
        // must implement ItemSwipeHelperAdapter or this cast fails.
        itemTouchHelper = ItemTouchHelper(SwipeHelperCallback(adapter as ItemSwipeHelperAdapter)).apply {
            attachToRecyclerView(binding.messages)
        }
        setupUI(binding)
    }

    private fun setupUI(binding: FragmentChatMessageBinding) = with(binding) {

        chatParticipantsIcon.setOnClickListener { showParticipants() }

        // Without an item animator, list updates redraw rows with no change animations.
        messages.itemAnimator = null

        // The view model outlives the view, so a recreated view gets back the text typed before.
        chatEditText.setText(viewModel.textInput.value)

        cancelReply.setOnClickListener {
            showOrHideChatReplyUi(false)
        }

        clearIcon.setOnClickListener {
            chatEditText.setText("")
        }

        closeButton.setOnClickListener {
            dismiss()
        }

        // The box is cleared only after the suspending send returns.
        sendIcon.setOnClickListener {
            launchCoroutine {
                viewModel.sendMessage(chatRoomId!!, chatEditText.text.toString())
                chatEditText.setText("")
            }
        }

        // Focus and text are mirrored into the view model, which derives sendButtonEnabled from
        // such state.
        chatEditText.onFocusChanged(viewLifecycleOwner) { _, it ->
            viewModel.hasFocus.value = it
        }

        chatEditText.onTextChanged(viewLifecycleOwner) { text ->
            viewModel.textInput.value = text
        }

        // Enabled shows red, disabled gray, and clicks are blocked while disabled.
        observeFlow(viewModel.sendButtonEnabled) { isEnabled ->
            // for sending messages
            val buttonColor = if (isEnabled) R.color.primaryRed else R.color.gray
            sendIcon.setColorFilter(requireContext().getColorCompat(buttonColor))
            sendIcon.isEnabled = isEnabled
        }

        // Starts the room subscription that feeds chatRoomEventsPerRoom.
        launchCoroutine {
            viewModel.subscribeToUpdates(chatRoomId!!)
        }

        observeFlow(viewModel.chatRooms) { chatroomSubscriptions ->
            chatGroupName.text = chatroomSubscriptions?.firstOrNull()?.roomname
        }

        observeFlow(viewModel.textInput) { clearIcon.isVisible = it.isNotEmpty() }

        // Events are keyed by room id; an empty or null map leaves the list as it is.
        observeFlow(viewModel.chatRoomEventsPerRoom) { events ->
            if (events.isNullOrEmpty()) {
                return@observeFlow
            }
            val messagesPerChat = events[chatRoomId!!]
            // Reversed so the adapter's first item is the oldest event, e.g. [e3, e2, e1] becomes
            // [e1, e2, e3], which the scroll listener relies on.
            adapter.submitList(messagesPerChat?.reversed())
            // After each update the list scrolls toward its end, using the list size as the
            // position.
            messagesPerChat?.size?.let {
                try {
                    messages.smoothScrollToPosition(it)
                } catch (t: Throwable) {
                    Timber.e(t)
                }
            }
        }

        // Success closes the reply preview, NotLoggedIn offers login, Failed offers a resend of
        // the current text, and Loading does nothing.
        observeFlow(viewModel.messageState) { state ->
            when (state) {
                is ChatUiState.Success -> showOrHideChatReplyUi(false)
                is ChatUiState.NotLoggedIn -> handleError(
                    stringRes = R.string.login_required,
                    buttonLabel = R.string.login_action_log_in,
                ) {
                    launchCoroutine {
                        gigyaHelper.login()
                    }
                }
                is ChatUiState.Failed -> handleError(
                    stringRes = R.string.error_chat_msg,
                    error = state.error,
                ) {
                    launchCoroutine {
                        viewModel.sendMessage(chatRoomId!!, chatEditText.text.toString())
                    }
                }
                is ChatUiState.Loading -> {
                }
                else -> Timber.tag("ChatMessagesFragment").e("something happened ${viewModel.messageState}")
            }
        }

        // The adapter and scroll listener are attached after all observers are registered.
        messages.adapter = adapter
        messages.addOnScrollListener(messagesScrollListener)
    }

    private fun showParticipants() {
        ChatRoomUsersFragment(chatRoomId!!).show(childFragmentManager, "ChatRoomUsersFragment")
    }

    private val messagesScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(-1) is false only when the list is at its very top.
            if (!binding.messages.canScrollVertically(-1)) {

                // The first item, or null when the list is empty, in which case no request is
                // made.
                val oldestEvent = adapter.currentList.takeIf { it.isNotEmpty() }?.first()

                // at the top of the list: load the events before the oldest one shown
                (chatRoomId to oldestEvent).runIfValuesNonNull { chatRoom, chatEvent ->
                    launchCoroutine {
                        viewModel.listPreviousEvents(chatRoom, chatEvent.eventCursor)
                    }
                }
            }
        }
    }

    override fun onDeleteClicked(chatEvent: ChatEvent) {
        viewModel.deleteMessage(chatRoomId!!, chatEvent)
    }

    /**
     * Logs the error when there is one, then shows a snackbar above the message input area whose
     * button runs the given action; the label defaults to retry.
     */
    private fun handleError(
        @StringRes stringRes: Int,
        error: Throwable? = null,
        @StringRes buttonLabel: Int = R.string.retry,
        action: () -> Unit
    ) {
        if (null != error) {
            Timber.e(error)
        }
        with(binding.backgroundMessageInput) {
            showSnackbar(
                anchorView = this,
                stringRes = stringRes,
                iconRes = R.drawable.ic_error,
                actionText = getString(buttonLabel),
                lifecycleOwner = viewLifecycleOwner,
                action = { action() },
            )
        }
    }

    /**
     * The last-seen time is recorded while the room id is still readable, and the parent's
     * onResume is called directly.
     */
    override fun onDestroyView() {
        viewModel.updateLastSeenEventTime(chatRoomId!!)
        parentFragment?.onResume()
        super.onDestroyView()
    }

    companion object {
        const val KEY_CHAT_ROOM_ID = "KEY_CHAT_ROOM_ID"

        /**
         * Allows ChatMessagesFragment(roomId), which puts the id in the arguments that chatRoomId
         * reads.
         */
        operator fun invoke(chatRoomId: String) = ChatMessagesFragment().apply {
            arguments = bundleOf(
                KEY_CHAT_ROOM_ID to chatRoomId,
            )
        }
    }
}
