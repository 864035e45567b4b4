/*
 * Lets the user name and create a chat room, filling the name field with a random adjective and a
 * random noun read from JSON string arrays in the app assets. The ChatViewModel comes from the
 * parent fragment, so the createChat call made on confirm reaches the view model the parent
 * already holds. The retry icon draws a new name, focus changes restyle the name container's
 * stroke, and cancel or a confirm with a non-empty name call dismiss().
 */
package com.cylano.official.sports_talk

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.cylano.official.R
import com.cylano.official.databinding.ChatNewRoomFragmentBinding
import com.cylano.official.sports_talk.chat.ChatViewModel
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.onFocusChanged
import com.cylano.official.util.extensions.viewBinding
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatNewRoomFragment :
    Hilt_ChatNewRoomFragment(R.layout.chat_new_room_fragment, false, true, true) {
    override val screenNameForTracking: String = "Chat Room"
    override val screenClassForTracking: String = this::class.java.simpleName
    /**
     * Scoped through requireParentFragment(), so this fragment must be hosted as a child fragment;
     * without a parent the lookup throws IllegalStateException.
     */
    private val viewModel: ChatViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val binding by viewBinding { ChatNewRoomFragmentBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi(binding)
    }

    private fun setupUi(binding: ChatNewRoomFragmentBinding) {
        binding.cancelButton.setOnClickListener { dismiss() }

        // The two picks are joined by one space, e.g. "Quick" and "Tiger" give "Quick Tiger".
        binding.chatRoomNameEditText.setText(
            "${getRandomNameForRoomFromJson(ADJECTIVES_ITEMS_FILE)} ${
                getRandomNameForRoomFromJson(
                    NOUNS_ITEMS_FILE
                )
            }"
        )

        // Focused means an extra-height divider stroke in primaryRed; unfocused means the normal
        // divider height in gray.
        binding.chatRoomNameEditText.onFocusChanged(viewLifecycleOwner) { view, hasFocus ->
            val strokeWidth =
                if (hasFocus) R.dimen.divider_height_extra else R.dimen.divider_height
            binding.nameContainer.setStrokeColor(
                if (hasFocus) requireContext().getColorCompat(R.color.primaryRed) else requireContext().getColorCompat(
                    R.color.gray
                )
            )
            // getDimension returns pixels as a Float and toInt truncates, so 2.75 becomes 2.
            binding.nameContainer.setStrokeWidth(resources.getDimension(strokeWidth).toInt())
        }


        binding.confirmButton.setOnClickListener {
            // Empty text creates nothing and leaves the screen open; whitespace-only text is not
            // empty and passes.
            binding.chatRoomNameEditText.text.toString().takeIf { it.isNotEmpty() }?.let { name ->
                viewModel.createChat(name)
                dismiss()
            }
        }
        // Each word is drawn again independently, so the same name can come back.
        binding.retryIcon.setOnClickListener {
            binding.chatRoomNameEditText.setText(
                "${getRandomNameForRoomFromJson(ADJECTIVES_ITEMS_FILE)} ${
                    getRandomNameForRoomFromJson(
                        NOUNS_ITEMS_FILE
                    )
                }"
            )
        }

    }

    // Reads a JSON string array from the assets and picks one entry at random.
    private fun getRandomNameForRoomFromJson(JSON_FILENAME: String): String = Gson().run {
        // use closes the reader once the whole file has been read into one string.
        val jsonFileString = context?.assets?.open(JSON_FILENAME)?.bufferedReader().use { it?.readText() }
        val jsonArray = fromJson(jsonFileString, Array<String>::class.java)
        // random() throws NoSuchElementException if the asset array is empty.
        jsonArray.asList().random()
    }

    companion object {
        const val ADJECTIVES_ITEMS_FILE = "adjectives.json"
        const val NOUNS_ITEMS_FILE = "nouns.json"
    }

}
