/*
 * Extension functions and properties on Context for resource lookups, network checks, opening web
 * pages in a custom tab, toasts and reaching system services. The resource helpers read
 * dimensions, booleans, drawables and colors, going through the compat libraries for drawables and
 * colors, and dimenToPixels logs a failed lookup and returns 0. The String toast switches to the
 * main thread through a coroutine, while the resource-id toast runs on the calling thread. Most
 * service properties resolve through applicationContext, but windowManager uses the receiver
 * itself.
 */
package com.cylano.official.util.extensions

import android.accounts.AccountManager
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.app.role.RoleManager
import android.appwidget.AppWidgetManager
import android.companion.CompanionDeviceManager
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.ShortcutManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.os.UserManager
import android.os.Vibrator
import android.os.VibratorManager
import android.telecom.TelecomManager
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.cylano.official.R
import com.cylano.official.util.safeRun

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Shortcut to [R.dimen.*] id value, converted to pixels
 * @param dimen dimen resource id
 * @return pixels
 */
fun Context.dimenToPixels(@DimenRes dimen: Int): Int = try {
    // getDimensionPixelSize rounds to whole pixels and makes any non-zero size at least 1 pixel;
    // an unknown id throws, which is handled below.
    resources.getDimensionPixelSize(dimen)
} catch (exception: Exception) {
    Timber.e(exception)
    // A missing dimension yields 0 pixels, so a view sized with it collapses instead of crashing.
    0
}

fun Context.isNetworkAvailable(): Boolean {
    // activeNetworkInfo describes only the default network and is null when there is none, which
    // makes the result false.
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    return activeNetwork?.isConnected ?: false
}

/**
 * Exact negation of isTablet below, since both read the same boolean resource.
 */
fun Context.isMobile() = !resources.getBoolean(R.bool.is_tablet)

fun Context.getDrawableCompat(drawable: Int) = AppCompatResources.getDrawable(this, drawable)

fun Context.getColorCompat(color: Int) = ContextCompat.getColor(this, color)

/**
 * Open a website in a custom tab
 */
fun Context.openWebsite(url: String) {
    // The first lambda shows an error toast and the second opens the tab; safeRun decides which
    // one runs.
    safeRun(
        {
            toast(R.string.error_website_try_later)
        },
        {
            // Uri.parse does not validate its input, so a malformed url still reaches launchUrl.
            CustomTabsIntent.Builder()
                .build()
                .launchUrl(this, Uri.parse(url))
        }
    )
}

/**
 * Checks if the users notifications have been disabled
 */
fun Context.areNotificationsDisabled() = !notificationManagerCompat.areNotificationsEnabled()

/**
 * Reads the same resource as isMobile and gives the opposite answer.
 */
val Context.isTablet: Boolean get() = resources.getBoolean(R.bool.is_tablet)

/**
 * Displays toasts with the ability to show immediately
 */
fun Context.toast(@StringRes message: Int, longToast: Boolean = true) {
    // Unlike the String overload, this does not switch threads, so it must be called from a thread
    // with a Looper.
    Toast.makeText(this, message, if (longToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun Context.toast(message: String?, longToast: Boolean = true) {
    // Null and empty messages return early, so a blank toast is never shown.
    if (message.isNullOrEmpty()) return

    // Main.immediate runs the block at once when already on the main thread and otherwise posts it
    // there; GlobalScope ties it to no lifecycle.
    GlobalScope.launch(Dispatchers.Main.immediate) {
        Toast.makeText(
            this@toast,
            message,
            if (longToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Debug toasts are not shown in this build
 */
fun Context.debugToast(message: String?, longToast: Boolean = true) {
    // The function ends after this check, so nothing is ever shown, whatever message or longToast
    // is passed.
    if (message.isNullOrEmpty()) return
}

// Shortcut to injecting system services
val Context.accountManager: AccountManager
    get() = applicationContext.getSystemService(AccountManager::class.java)
/**
 * Each of these properties looks the service up again on every read, always through
 * applicationContext rather than the receiver.
 */
val Context.alarmManager: AlarmManager
    get() = applicationContext.getSystemService(AlarmManager::class.java)
val Context.appWidgetManager: AppWidgetManager
    get() = applicationContext.getSystemService(AppWidgetManager::class.java)
val Context.audioManager: AudioManager
    get() = applicationContext.getSystemService(AudioManager::class.java)
val Context.clipboardManager: ClipboardManager
    get() = applicationContext.getSystemService(ClipboardManager::class.java)
val Context.companionDeviceManager: CompanionDeviceManager
    get() = applicationContext.getSystemService(CompanionDeviceManager::class.java)
val Context.connectivityManager: ConnectivityManager
    get() = applicationContext.getSystemService(ConnectivityManager::class.java)
val Context.devicePolicyManager: DevicePolicyManager
    get() = applicationContext.getSystemService(DevicePolicyManager::class.java)
val Context.inputMethodManager: InputMethodManager
    get() = applicationContext.getSystemService(InputMethodManager::class.java)
val Context.launcherApps: LauncherApps
    get() = applicationContext.getSystemService(LauncherApps::class.java)
val Context.notificationManager: NotificationManager
    get() = applicationContext.getSystemService(NotificationManager::class.java)
val Context.activityManager: ActivityManager
    get() = applicationContext.getSystemService(ActivityManager::class.java)
/**
 * areNotificationsDisabled above reads areNotificationsEnabled from this wrapper and negates it.
 */
val Context.notificationManagerCompat: NotificationManagerCompat
    get() = NotificationManagerCompat.from(applicationContext)
val Context.powerManager: PowerManager
    get() = applicationContext.getSystemService(PowerManager::class.java)
val Context.roleManager: RoleManager
    get() = applicationContext.getSystemService(RoleManager::class.java)
val Context.shortcutManager: ShortcutManager
    get() = applicationContext.getSystemService(ShortcutManager::class.java)
val Context.smsManager: SmsManager
    get() = applicationContext.getSystemService(SmsManager::class.java)
val Context.subscriptionManager: SubscriptionManager
    get() = applicationContext.getSystemService(SubscriptionManager::class.java)
val Context.telecomManager: TelecomManager
    get() = applicationContext.getSystemService(TelecomManager::class.java)
val Context.telephonyManager: TelephonyManager
    get() = applicationContext.getSystemService(TelephonyManager::class.java)
val Context.userManager: UserManager
    get() = applicationContext.getSystemService(UserManager::class.java)
val Context.vibrator: Vibrator
    get() = applicationContext.getSystemService(Vibrator::class.java)
val Context.vibratorManager: VibratorManager
    get() = applicationContext.getSystemService(VibratorManager::class.java)
val Context.wifiManager: WifiManager
    get() = applicationContext.getSystemService(WifiManager::class.java)
/**
 * Looked up on the receiver itself, so an Activity receiver gets the window manager tied to that
 * activity's window.
 */
val Context.windowManager: WindowManager
    get() = getSystemService(WindowManager::class.java)
