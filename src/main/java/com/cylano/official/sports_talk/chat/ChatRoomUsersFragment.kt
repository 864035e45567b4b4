/*
 * Shows one chat room's participants in a dismissible fragment, using a ChatViewModel shared with
 * the parent fragment. After setup, it asks the view model to load participants, then fills the
 * title from the room list and the list from the per-room user map.
 */
package com.cylano.official.sports_talk.chat

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cylano.official.R
import com.cylano.official.databinding.FragmentParticipantsBinding
import com.cylano.official.util.extensions.ifNullOrBlank
import com.cylano.official.util.extensions.launchCoroutine
import com.cylano.official.util.extensions.observeFlow
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatRoomUsersFragment : Hilt_ChatRoomUsersFragment(R.layout.fragment_participants, false, true, true) {

    private val binding by viewBinding(FragmentParticipantsBinding::bind)

    private val adapter = ChatRoomUsersAdapter()

    /**
     * Scoped to the parent fragment so its room data is shared; requireParentFragment throws if
     * there is no parent.
     */
    private val viewModel by viewModels<ChatViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private val chatRoomId by lazy {
        arguments?.getString(KEY_ROOM_ID) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (chatRoomId.isEmpty()) {
            toast(getString(R.string.error_cat_room_users))
            dismiss()
        }
        setupUi(binding)

    }

    private fun setupUi(binding: FragmentParticipantsBinding) = with(binding) {
        participants.adapter = adapter
        closeButton.setOnClickListener {
            dismiss()
        }

        observeFlow(viewModel.chatRooms) {
            // Falls back to the generic title when the room is missing or its name is null or
            // blank.
            title.text = it?.find { s-> s.id == chatRoomId }?.roomname.ifNullOrBlank(
                getString(R.string.chat_room_users)
            )
        }
        launchCoroutine {
            viewModel.getRoomParticipants(chatRoomId)
        }
        observeFlow(viewModel.numberOfUsersPerRoom) {
            // A null map or missing room key submits null, which empties the list.
            adapter.submitList(it?.get(chatRoomId))
        }
    }

    companion object {
        /**
         * Lets ChatRoomUsersFragment(id) build the fragment with the id already in its arguments.
         */
        operator fun invoke(chatRoomId: String) = ChatRoomUsersFragment().apply {
            arguments = bundleOf(
                KEY_ROOM_ID to chatRoomId
            )
        }
        const val KEY_ROOM_ID = "KEY_ROOM_ID"
    }
}
