/*
 * Shows a league table full screen from a JSON list of TeamUiData passed in the launching intent.
 * onCreate sets the lazily inflated binding as content, then setupUI decodes the list and either
 * fills the adapter and titles the toolbar, or closes with an error toast. The adapter's click
 * callback and the close button both finish the activity.
 */
package com.cylano.official.matches

import android.os.Bundle
import com.cylano.official.R
import com.cylano.official.data.model.TeamUiData
import com.cylano.official.databinding.ActivityLeagueTableFullScreenBinding
import com.cylano.official.matches.team.adapters.LeagueTableAdapter
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.safeRun
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.Json

@AndroidEntryPoint
class LeagueTableFullScreenActivity : Hilt_LeagueTableFullScreenActivity() {
    val table by lazy {
        intent?.getStringExtra("TABLE_TO_SHOW_FULLSCREEN")
    }

    private val binding: ActivityLeagueTableFullScreenBinding by lazy { ActivityLeagueTableFullScreenBinding.inflate(layoutInflater) }

    private val leagueTableAdapter: LeagueTableAdapter by lazy {
        LeagueTableAdapter(isFullScreen = true, onClickListener = {
            finish()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupUI()
    }

    private fun setupUI() {
        binding.run {
            leagueTableRvFullscreen.adapter = leagueTableAdapter

            // A missing extra makes table!! throw inside the safeRun block, and a null or empty
            // result leads to closeAndShowError.
            val decoded = safeRun {
                Json.decodeFromString<List<TeamUiData>>(table!!)
            }
            if (!decoded.isNullOrEmpty()) {
                leagueTableAdapter.submitList(decoded)
                // first() cannot fail here because the list was just checked to be non-empty.
                toolbarText.text = decoded.first().competition
            } else {
                closeAndShowError()
            }

            closeButton.setOnClickListener {
                this@LeagueTableFullScreenActivity.finish()
            }
        }
    }

    private fun closeAndShowError() {
        finish()
        toast(R.string.error_loading_table, true)
    }
}
