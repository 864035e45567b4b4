/*
 * Shows a splash screen and, on every resume, asks VersionChecker for a result before either
 * opening MainActivity after a delay or sending the user to the store. The delay is read from this
 * activity's private preferences on the IO dispatcher. Because the check runs in onResume,
 * returning from the store runs it again.
 */
package com.cylano.official.global

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.base.DisposingActivity
import com.cylano.official.main.MainActivity
import com.cylano.official.util.VersionChecker
import com.cylano.official.util.extensions.delayOnMainThread
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : DisposingActivity() {

    @Inject
    lateinit var versionChecker: VersionChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the full-screen style
        // applies before any views are inflated.
        setTheme(R.style.AppTheme_FullScreen)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    override fun onResume() {
        super.onResume()
        versionChecker.init(this) {
            if (it == 1) {
                scheduleSplashScreen()
            } else {
                // Any other result sends the user to the Play Store listing
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cylano.official")).also { intent ->
                        intent.setPackage("com.android.vending")
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    // This is reached when no activity can handle the store intent, and then the
                    // whole task is closed.
                    finishAffinity()
                }
            }
        }
    }

    fun scheduleSplashScreen() {
        lifecycleScope.launch {
            val duration = getSplashScreenDuration()
            delayOnMainThread(duration) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                // finish removes the splash, so pressing back in MainActivity does not return
                // here.
                finish()
            }
        }
    }

    // The splash screen stays longer on the very first launch
    private suspend fun getSplashScreenDuration(): Long {
        return withContext(Dispatchers.IO) {
            val pref = getPreferences(Context.MODE_PRIVATE)
            // A missing key defaults to true: the first run gets 1500 ms and flips the flag, and
            // later runs get 800 ms.
            val isFirstLaunch = pref.getBoolean("pref_first_launch", true)
            if (isFirstLaunch) {
                pref.edit().putBoolean("pref_first_launch", false).apply()
                return@withContext 1500L
            } else {
                return@withContext 800L
            }
        }
    }

}
