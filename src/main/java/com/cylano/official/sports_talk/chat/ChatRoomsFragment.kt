/*
 * Shows the user's chat rooms and lets them open a room, open its options menu, create a room,
 * share one or leave one. Rooms are fetched through ChatViewModel on every resume. Two flows drive
 * the screen: chatRoomsWithMessages sets the loading, empty and list visibility and feeds the
 * adapter, while chatState toggles the spinner and raises snackbars with retry or login actions.
 * Sharing is asynchronous: onShareClicked asks DynamicLink for a URL, and the result comes back
 * through onAvailable, which opens the share dialog.
 */
package com.cylano.official.sports_talk.chat

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.cylano.official.R
import com.cylano.official.databinding.FragmentChatRoomsBinding
import com.cylano.official.sports_talk.ChatNewRoomFragment
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.DynamicLink
import com.cylano.official.util.extensions.invisible
import com.cylano.official.util.extensions.launchCoroutine
import com.cylano.official.util.extensions.observeFlow
import com.cylano.official.util.extensions.showShareDialog
import com.cylano.official.util.extensions.showSnackbar
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * A Fragment that displays a list of Chat Rooms and allows creating, sharing and leaving them
 */
@AndroidEntryPoint
class ChatRoomsFragment : Hilt_ChatRoomsFragment(
    R.layout.fragment_chat_rooms,
    true,
    false,
    true
), ChatOptionsMenuListener, DynamicLink.DynamicLinkListener {

    @Inject
    lateinit var gigyaHelper: GigyaHelper

    private val binding by viewBinding(FragmentChatRoomsBinding::bind)

    override val screenNameForTracking = "Chat Home"

    private val viewModel by viewModels<ChatViewModel>()

    override val screenClassForTracking: String = javaClass.simpleName

    /**
     * The first lambda handles a row tap by opening that room's messages, and the second opens the
     * room's options menu. A room whose roomid is null ignores both.
     */
    private val adapter: ChatRoomsAdapter by lazy {
        ChatRoomsAdapter({
            it.chatRoom.roomid?.let { roomId ->
                ChatMessagesFragment(roomId).show(childFragmentManager, "")
            }
        }, {
            it.chatRoom.roomid?.let { roomId ->
                openChatRoomOptions(roomId)
            }
        })
    }

    /**
     * Re-fetches on every resume, so the list refreshes whenever the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        launchCoroutine {
            viewModel.getChatRoomsFromSdk()
        }
    }

    private fun openChatRoomOptions(roomid: String) {
        ChatOptionsMenuFragment(roomid).show(childFragmentManager, "ChatOptionsMenuFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(binding)
    }

    private fun setupUI(binding: FragmentChatRoomsBinding) {
        binding.addNewRoomButton.setOnClickListener {
            ChatNewRoomFragment().show(childFragmentManager, "ChatNewRoomFragment")
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // A null value means loading: only the spinner shows, and the add button, placeholders and
        // list are all hidden. An empty list shows the placeholders and hides the list, and a
        // non-empty list does the reverse.
        observeFlow(viewModel.chatRoomsWithMessages) {
            val loading = it == null
            val empty = it != null && it.isEmpty()
            binding.loadingSpinner.isVisible = loading
            binding.addNewRoomButton.isVisible = !loading
            listOf(
                binding.emptyChatPlaceHolderImg,
                binding.emptyChatPlaceHolderText
            ).forEach { hideView ->
                hideView.isVisible = (empty && !loading)
            }
            listOf(
                binding.topTitle,
                binding.chatGroupsBg,
                binding.chatGroups
            ).forEach { showView ->
                showView.isVisible = (!empty && !loading)
            }

            // Only rooms with events are shown; an empty result leaves the current list untouched
            it?.let {
                it.filter { it.chatRoomEvents != null }
                    .takeIf { filtered -> filtered.isNotEmpty() }
                    ?.let { filtered -> adapter.submitList(filtered) }
            }
        }

        // Loading shows the spinner, while Sending and Success hide it without removing its space.
        // Failed and NotLoggedIn raise a snackbar, and any other state changes nothing.
        observeFlow(viewModel.chatState) { state ->
            when (state) {
                is ChatUiState.Failed -> {
                    // Retry runs the same fetch as onResume.
                    handleError(R.string.error, state.error, R.string.retry) {
                        launchCoroutine {
                            viewModel.getChatRoomsFromSdk()
                        }
                    }
                }
                is ChatUiState.Loading -> {
                    binding.loadingSpinner.visible()
                }
                is ChatUiState.Sending -> {
                    binding.loadingSpinner.invisible()
                }
                is ChatUiState.Success -> {
                    binding.loadingSpinner.invisible()
                }
                is ChatUiState.NotLoggedIn -> {
                    binding.loadingSpinner.visible()
                    // The snackbar action starts gigyaHelper.login() instead of a retry.
                    handleError(R.string.login_required, null, R.string.login_action_log_in) {
                        launchCoroutine {
                            gigyaHelper.login()
                        }
                    }
                }
                else -> {}
            }
        }
        // The adapter is attached after the observers are registered. The adapter keeps any list
        // it was given before this point.
        binding.chatGroups.adapter = adapter
    }

    override fun onShareClicked(roomId: String) {
        // Passing this as the listener means the link arrives later in onAvailable, not as a
        // return value.
        DynamicLink().getSharingUrl(roomId, this)
    }

    override fun onExitRoomClickedShareClicked(roomId: String) {
        launchCoroutine {
            viewModel.exitRoom(roomId)
        }
    }

    /**
     * Logs the throwable only when one is given and passes its message to the snackbar as detail
     * text. Tying the snackbar to viewLifecycleOwner links it to the view's lifecycle rather than
     * the fragment's.
     */
    private fun handleError(
        @StringRes errorTitle: Int,
        error: Throwable? = null,
        @StringRes buttonLabelId: Int = R.string.retry,
        action: () -> Unit
    ) {
        error?.let {
            Timber.e(error)
        }
        showSnackbar(
            binding.anchorView,
            errorTitle,
            error?.message,
            R.drawable.ic_error,
            actionText = getString(buttonLabelId),
            lifecycleOwner = viewLifecycleOwner,
            action = { action() },
        )
    }

    override fun onAvailable(shortLink: Uri?) {
        // The short link is formatted into the join_me string resource.
        val message = String.format(requireContext().getString(R.string.join_me), shortLink)

        context?.run {
            showShareDialog("Arsenal Chat", message)
        }
    }
}
