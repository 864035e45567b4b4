/*
 * Splash screen that fades the logo in and, two seconds after each start, opens MainActivity and
 * finishes. handOffToken discards a delayed handoff if the activity stopped before it fired.
 */
package com.cylano.official.global

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cylano.official.databinding.ActivityLauncherBinding
import com.cylano.official.main.MainActivity
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.hideSystemUi
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint class LaunchActivity : Hilt_LaunchActivity() {
    private val binding by lazy { ActivityLauncherBinding.inflate(layoutInflater) }
    private var handOffToken = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        hideSystemUi(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Each start takes a fresh token. Example: start makes it 1, stop makes it 2, and the old
        // callback then sees 1 ≠ 2 and does nothing.
        val token = ++handOffToken
        delayOnMainThread(2000L) {
            if (token == handOffToken) {
                val mainActivityIntent = Intent(this@LaunchActivity, MainActivity::class.java)
                startActivity(mainActivityIntent)
                finish()
            }
        }
        // Reset on every start so the fade plays again after returning.
        binding.arsenalLogoMain.alpha = 0f
        binding.arsenalLogoMain.animate().alpha(1f).setDuration(1250).start()
    }

    override fun onStop() {
        // Bumped before stopping so that any pending handoff becomes stale.
        handOffToken++
        super.onStop()
    }
}
