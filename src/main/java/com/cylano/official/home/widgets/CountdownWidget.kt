/*
 * Binds a countdown module to the home view model. onAttached collects upcomingMatchForCountDown
 * through lifecycleOwner, hides the view when the match is null and otherwise calls bind. bind
 * sets the two badges by home side, wires the tap, paints the time left at once and starts a
 * one-minute CountDownTimer. It cancels any earlier timer first, so only one runs. onDetached
 * cancels the timer, and onCreateView must run before attach because the binding is set there.
 */
package com.cylano.official.home.widgets

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.cylano.official.R
import com.cylano.official.data.model.Match
import com.cylano.official.databinding.ModuleHomeCountdownBinding
import com.cylano.official.home.HomeViewModel
import com.cylano.official.home.model.CountDownClick
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.util.extensions.getFlow
import com.cylano.official.util.extensions.loadImage
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Home module counting down the days, hours and minutes to the next fixture (the view model's
 * upcomingMatchForCountDown). Tapping it opens that match in the match centre. The count is
 * refreshed every minute while the module is attached; once kick-off is reached it shows zeros.
 */
class CountdownWidget(
    private val interaction: (interaction: HomeModuleInteraction) -> Unit,
    private val homeViewModel: HomeViewModel,
    private val lifecycleOwner: LifecycleOwner
) : Widget() {
    lateinit var binding: ModuleHomeCountdownBinding
    /**
     * Null when kick-off has passed or the module is detached.
     */
    private var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = ModuleHomeCountdownBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onAttached() {
        lifecycleOwner.getFlow(homeViewModel.upcomingMatchForCountDown) { match ->
            binding.root.isVisible = match != null
            match?.let { bind(it) }
        }
    }

    override fun onDetached() {
        timer?.cancel()
        timer = null
    }

    private fun bind(match: Match) {
        with(binding.viewCountdownTimer) {
            val arsenalBadge = ContextCompat.getDrawable(root.context, R.drawable.arsenal_badge)
            // The home side's badge goes first, so Arsenal's badge is on the left for home games
            // and on the right for away games.
            if (match.isArsenalHome) {
                firstTeamIcon.setImageDrawable(arsenalBadge)
                secondTeamIcon.loadImage(match.oppositionTeamLogoUrl)
            } else {
                firstTeamIcon.loadImage(match.oppositionTeamLogoUrl)
                secondTeamIcon.setImageDrawable(arsenalBadge)
            }
        }
        binding.root.setOnClickListener { interaction(CountDownClick(match)) }
        // This paints a value even when no timer is started, so a kick-off already past shows 00
        // 00 00.
        showTimeLeft(match.date.time - Date().time)
        // A new match from the flow replaces the running countdown instead of adding a second one.
        timer?.cancel()
        val millisLeft = match.date.time - Date().time
        timer = if (millisLeft > 0) {
            // Ticks once a minute, and onFinish shows zeros when the time runs out.
            object : CountDownTimer(millisLeft, TimeUnit.MINUTES.toMillis(1)) {
                override fun onTick(millisUntilFinished: Long) = showTimeLeft(millisUntilFinished)
                override fun onFinish() = showTimeLeft(0)
            }.start()
        } else {
            null
        }
    }

    private fun showTimeLeft(millis: Long) {
        // A negative value, from a date already past, is clamped to zero.
        val left = millis.coerceAtLeast(0)
        // Example: 90,061,000 ms is 1 day, 25 hours in total, taken mod 24 to 1, and 1,501
        // minutes, taken mod 60 to 1, so it shows 01 01 01.
        val days = TimeUnit.MILLISECONDS.toDays(left)
        val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        with(binding.viewCountdownTimer) {
            // %02d pads to two digits but does not cut: 120 days shows as 120.
            countdownDays.text = "%02d".format(days)
            countdownHours.text = "%02d".format(hours)
            countdownMinutes.text = "%02d".format(minutes)
        }
    }
}
