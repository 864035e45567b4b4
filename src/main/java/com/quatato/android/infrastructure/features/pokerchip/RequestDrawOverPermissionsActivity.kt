/*
 * Runs as a short step with no layout of its own. It checks the overlay permission and opens the
 * system overlay settings for this package if needed. When the user comes back, it dispatches
 * success or failure to the state store and finishes.
 */
package com.quatato.android.infrastructure.features.pokerchip

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.quatato.OneInternalProvider

/**
 * Asks for the permission to draw over other apps, which the admin overlays need, through the
 * system settings screen, and reports the answer to the SDK's state.
 */
class RequestDrawOverPermissionsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Already granted: report success at once without opening settings.
        if (Settings.canDrawOverlays(this)) {
            finishWith(granted = true)
            return
        }
        try {
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")),
                REQUEST_CODE,
            )
        } catch (exception: Exception) {
            // Any failure to open the settings screen is logged and counted as a refusal.
            OneInternalProvider.getLogger().error(exception)
            finishWith(granted = false)
        }
    }

    @Deprecated("Deprecated in the platform; the result of the settings screen is read here.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The answer is read from Settings.canDrawOverlays, not from resultCode, so it reflects
        // the setting as the user left it.
        if (requestCode == REQUEST_CODE) finishWith(Settings.canDrawOverlays(this))
    }

    private fun finishWith(granted: Boolean) {
        OneInternalProvider.getStateStore().dispatch(
            if (granted) PokerchipAction.RequestRequiredPermissionsSuccess else PokerchipAction.RequestRequiredPermissionsFailure
        )
        finish()
    }

    private companion object {
        const val REQUEST_CODE = 4711
    }
}
