/*
 * Screen shown after a crash with two choices. The open button starts MainActivity again and
 * closes this screen; the close button only closes it.
 */
package com.cylano.official.error_logging

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.cylano.official.databinding.ActivityCrashBinding
import com.cylano.official.main.MainActivity

class CrashActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which happens in onCreate through setContentView.
     */
    private val binding by lazy { ActivityCrashBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.openAppButton.setOnClickListener {
            // The new MainActivity is started before finish() so the app has a screen to show once
            // this one closes.
            startActivity(Intent(this@CrashActivity, MainActivity::class.java))
            finish()
        }
        binding.closeAppButton.setOnClickListener {
            finish()
        }
    }
}
