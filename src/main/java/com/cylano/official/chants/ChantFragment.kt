/*
 * Shows one chant's title, author and text, read from the fragment arguments that the companion
 * factory fills, and dismisses itself from its close button.
 */
package com.cylano.official.chants

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.cylano.official.R
import com.cylano.official.data.model.Chant
import com.cylano.official.databinding.FragmentChantBinding
import com.cylano.official.util.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChantFragment : Hilt_ChantFragment(R.layout.fragment_chant, true, false, true) {

    /**
     * Read once on first use; with no arguments it is null and all three text views get null text.
     */
    private val chant by lazy {
        arguments?.getParcelable<Chant>(KEY_CHANT)
    }

    override val screenNameForTracking: String = "Chants"

    override val screenClassForTracking: String = javaClass.simpleName

    private val binding by viewBinding {
        FragmentChantBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setupUI()
    }

    private fun FragmentChantBinding.setupUI() {
        chantTitle.text = chant?.title
        chantAuthor.text = chant?.author
        chantText.text = chant?.text
        closeButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        /**
         * Lets callers write ChantFragment(chant) like a constructor while the chant travels in
         * the arguments bundle, which the system restores when it recreates the fragment.
         */
        operator fun invoke(chant: Chant): ChantFragment {
            return ChantFragment().apply {
                arguments = bundleOf(KEY_CHANT to chant)
            }
        }

        const val KEY_CHANT = "KEY_CHANT"
    }
}
