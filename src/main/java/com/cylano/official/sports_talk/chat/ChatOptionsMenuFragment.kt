/*
 * Shows an options menu for one chat room, offering share and exit actions and hiding the report
 * and delete entries of the shared layout. The room id is read from the arguments bundle that the
 * companion invoke builds. On attach, the parent fragment becomes the ChatOptionsMenuListener, and
 * each click hands the room id to it before dismissing.
 */
package com.cylano.official.sports_talk.chat

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.cylano.official.R
import com.cylano.official.databinding.FragmentOptionsMenuBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatOptionsMenuFragment: Hilt_ChatOptionsMenuFragment(R.layout.fragment_options_menu, false, true, true) {

    private val binding: FragmentOptionsMenuBinding by viewBinding { FragmentOptionsMenuBinding.bind(it) }

    private val roomId: String? by lazy {
        arguments?.getString(KEY_ROOM_ID)
    }

    private var listener: ChatOptionsMenuListener? = null



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()

        // Without a room id the menu closes, unless GlobalState.isDebug is set; then it stays open
        // and clicks do nothing.
        if (roomId == null && !GlobalState.isDebug) {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws if there is no parent fragment or if it does not implement
        // ChatOptionsMenuListener.
        listener = parentFragment as ChatOptionsMenuListener
    }

    private fun setupUi() {

        binding.shareText.setText(R.string.share_room_button)

        binding.shareCard.setOnClickListener {
            roomId?.let {
                listener?.onShareClicked(it)
                dismiss()
            }
        }

        binding.exitRoomCard.setOnClickListener {
            roomId?.let {
                listener?.onExitRoomClickedShareClicked(it)
                dismiss()
            }
        }

        binding.reportCommentCard.gone()
        binding.deleteCard.gone()

    }

    companion object {

        const val KEY_ROOM_ID = "KEY_ROOM_ID"

        /**
         * Lets callers write ChatOptionsMenuFragment(roomId) and get an instance with the id
         * stored under KEY_ROOM_ID.
         */
        operator fun invoke(roomId: String): ChatOptionsMenuFragment {
            return ChatOptionsMenuFragment().apply {
                arguments = bundleOf(KEY_ROOM_ID to roomId)
            }
        }

    }

}
