/*
 * Builds the chant list from the chants.json asset, hands it to the adapter and opens a
 * ChantFragment for a tapped chant. On a fresh start whose intent data is "chants", it also opens
 * the chant picked by the chantId extra. The toolbar shows only a back image, which finishes the
 * activity.
 */
package com.cylano.official.chants

import android.os.Bundle
import com.cylano.official.audio.setupMiniPlayer
import com.cylano.official.data.model.Chant
import com.cylano.official.data.model.Chants
import com.cylano.official.databinding.ActivityChantsBinding
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.visible
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChantsActivity : Hilt_ChantsActivity() {
    private val binding by lazy { ActivityChantsBinding.inflate(layoutInflater) }

    private val chantsAdapter = ChantsAdapter { chant -> onChantClicked(chant) }

    private fun onChantClicked(chant: Chant) {
        ChantFragment(chant).show(supportFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val chants = generateChants()
        binding.chantsRecyclerView.adapter = chantsAdapter
        setupToolbar()
        chantsAdapter.submitList(chants)

        // With no intent data the comparison fails, so this runs only for data that is exactly
        // "chants".
        if (savedInstanceState == null && intent.data?.toString() == "chants") {
            val chantId = intent.getStringExtra("chantId").takeIf { !it.isNullOrEmpty() }
            chantId?.let {
                // chantId is a zero-based index into the list order of chants.json. A non-numeric
                // or out-of-range id is ignored.
                it.toIntOrNull()?.let { index -> chants.getOrNull(index) }?.let { chant ->
                    onChantClicked(chant)
                }
            }
        }

        this.setupMiniPlayer(binding.miniPlayer)
    }

    private fun setupToolbar() {
        binding.toolbarLayout.menuContainer.gone()
        binding.toolbarLayout.primaryAccountContainer.gone()
        binding.toolbarLayout.primaryAccountName.gone()

        binding.toolbarLayout.primaryImageBack.visible()
        binding.toolbarLayout.primaryImageBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Reads the whole asset as text, closing the reader afterwards, and lets Gson map it onto
     * Chants; a missing file or malformed JSON throws here, inside onCreate.
     */
    private fun generateChants(): List<Chant> {
        return Gson().fromJson(
            assets.open(CHANTS_FILE).bufferedReader().use { it.readText() },
            Chants::class.java
        ).chants
    }

    companion object {
        const val CHANTS_FILE = "chants.json"
    }
}
