/*
 * Acts as the Hilt application that wires up app-wide services at process start and supplies the
 * WorkManager configuration and the Coil image loader. Hilt injects the @Inject fields inside
 * super.onCreate(), so onCreate does its setup only after that call, apart from the Gigya setup.
 * Most of the setup work is launched on applicationScope, which runs on the IO dispatcher, and
 * onCreate does not wait for it. Those coroutines keep GlobalState in step with the stored user
 * and unique ID. matchWidgetData is held here so that widget providers can read it.
 */
package com.cylano.official.global

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.strictmode.Violation

import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.WorkManager

import coil.ImageLoader
import coil.ImageLoaderFactory

import com.cylano.official.data.datastore.CastDataStoreManager
import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.data.datastore.SyncDataStoreManager
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.MatchWidgetState
import com.cylano.official.data.repository.LiveRepository
import com.cylano.official.data.repository.MatchLiveRepository
import com.cylano.official.data.repository.MatchRepository
import com.cylano.official.data.repository.NewsRepository
import com.cylano.official.data.room_database.ArsenalUserDao
import com.cylano.official.error_logging.TimberReleaseTree
import com.cylano.official.menu.notifications.SwrveNotificationsManager
import com.cylano.official.menu.notifications.new_content_push.AlarmReceiver
import com.cylano.official.menu.notifications.new_content_push.NewContentWorkerFactory
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.user_profile.UserRepository
import com.solraren.android.Solraren
import com.gigya.android.sdk.Gigya
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig

import dagger.hilt.android.HiltAndroidApp

import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

import timber.log.Timber

@HiltAndroidApp
@SuppressWarnings("IgnoredArgument")
class ArsenalApplication : Hilt_ArsenalApplication(), Configuration.Provider, ImageLoaderFactory {

    @Inject
    lateinit var syncDataStoreManager: SyncDataStoreManager

    @Inject
    lateinit var castDataStoreManager: CastDataStoreManager

    @Inject
    lateinit var notificationsDataStoreManager: NotificationsDataStoreManager

    @Inject
    lateinit var gigyaHelper: GigyaHelper

    @Inject
    lateinit var swrveNotificationsManager: SwrveNotificationsManager

    @Inject
    lateinit var workerFactory: NewContentWorkerFactory

    @Inject
    lateinit var newsRepository: NewsRepository

    @Inject
    lateinit var liveRepository: LiveRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var matchRepository: MatchRepository

    @Inject
    lateinit var matchLiveRepository: MatchLiveRepository

    @Inject
    lateinit var arsenalUserDao: ArsenalUserDao

    private var alarmMgr: AlarmManager? = null
    /**
     * Stays uninitialised until setupContentAlarm runs, so reading it earlier throws.
     */
    private lateinit var alarmIntent: PendingIntent

    /**
     * Because of the SupervisorJob, a failing child coroutine does not cancel its siblings, such
     * as the two long-running collectors. The scope is never cancelled, so it lasts as long as the
     * process.
     */
    val applicationScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val _tmSDKConfigSuccess: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Read-only view of _tmSDKConfigSuccess, so collectors see false until the backing flow is
     * set.
     */
    val tmSDKConfigSuccess: StateFlow<Boolean>
        get() = _tmSDKConfigSuccess

    /**
     * The getter builds a new Configuration on each read and uses the injected workerFactory, so
     * it is only valid after injection.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(android.util.Log.VERBOSE)
            .build()

    /** Coil's image loader (widgets and views) on the API clients' OkHttp, which follows backend.url. */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this).okHttpClient { HiltSingletonModule().provideOkHttp().build() }.build()

    /**
     * Starts as NoMatch and is returned as-is by ArsenalApplicationMatchWidgetProvider at the time
     * of each call.
     */
    var matchWidgetData: MatchWidgetState = MatchWidgetState.NoMatch

    /**
     * The view-model factory that the version-10 Disposing* bases read. Hilt does not set it: it is
     * set by whoever builds that generation's graph, which nothing in the current app does.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate() {
        // Called before super.onCreate(), so this runs before Hilt's field injection and before
        // any object that injection builds.
        Gigya.setApplication(this)
        super.onCreate()
        // setupUserData and updateWidgets only launch coroutines, so the next steps run without
        // waiting for them.
        setupUserData()
        updateWidgets()
        // Timber drops log calls made while no tree is planted.
        setupTimber()

        // The bundled config uses the emoji font shipped inside the APK, so nothing is downloaded.
        val config = BundledEmojiCompatConfig(this)
        EmojiCompat.init(config)

        castDataStoreManager.currentCastDeviceId.toString()

        setupStrictModeForDebug()
        generateUniqueKeyIfNotAvailable()

        getBuildKeyHash()
        // This must follow super.onCreate(), because workManagerConfiguration reads the injected
        // workerFactory.
        setupWorkManager()
        setupRc()
        setupContentAlarm()

        Solraren.start(this)
        Solraren.optIn(this)
    }

    /**
     * Sets up the Swrve SDK, syncs the Gigya user into the local database and then starts observing the global state.
     */
    private fun setupUserData() {
        applicationScope.launch {
            // Setup Swrve
            swrveNotificationsManager.apply {
                setupSDK(this@ArsenalApplication)
            }

            gigyaHelper.getUserFromGigyaAndSaveInLocalDatabase()

            // setGlobalState launches its own coroutines and returns, so this coroutine ends right
            // after the Gigya sync step.
            setGlobalState()
        }
    }

    private fun setGlobalState() {
        applicationScope.launch {

            // On each Room emission all four GlobalState user fields are overwritten. For example,
            // a null user gives logged out, not paid and TeamPreference.ALL. A user whose
            // teamPreference is null also falls back to ALL through the elvis operator.
            arsenalUserDao.getUserAsFlow().collectLatest { user ->
                GlobalState.isUserLoggedIn = user != null
                GlobalState.isPaidUser = user != null && user.isPaidMember
                GlobalState.arsenalUser = user
                GlobalState.teamPreference = user?.teamPreference ?: ArsenalUser.TeamPreference.ALL

                Timber.tag("~!").d("GlobalState.teamPreference: ${GlobalState.teamPreference}")
            }
        }
        // Collected in a coroutine of its own: the user flow above never completes.
        applicationScope.launch {
            notificationsDataStoreManager.uniqueID.collectLatest {
                // GlobalState.uniqueId falls back to the empty string while the stored ID is null.
                GlobalState.uniqueId = it ?: ""
            }
        }
    }

    private fun setupStrictModeForDebug() {
    }

    /**
     * Logs a StrictMode violation as an error, passing its cause as the throwable and its full
     * stack trace in the message.
     */
    private fun onNonSdkViolation(violation: Violation) {
        Timber.e(violation.cause, "Non SDK API use, memory leak or other issue -> ${violation.stackTraceToString()}")
    }

    private fun onIoViolation(violation: Violation) {
        Timber.e(violation.cause, "Doing IO on Main Thread -> ${violation.stackTraceToString()}")
    }

    private fun setupTimber() {
        Timber.plant(TimberReleaseTree())
    }

    private fun setupContentAlarm() {

        alarmMgr = this.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // The same target class and request code 0 make getBroadcast return a matching
        // PendingIntent on every launch. Because of that, the repeating alarm is replaced rather
        // than added again. The mutability flag is required on Android 12 and later.
        val alarmIntent = Intent(this.applicationContext, AlarmReceiver::class.java).let { intent ->
            PendingIntent.getBroadcast(
                    this.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE
            )
        }

        this.alarmIntent = alarmIntent

        // Gives today at CONTENT_FETCH_TIME:00:00.000, London time. If the app starts at 16:30
        // London time, that moment has already passed, so AlarmManager fires the first alarm right
        // away and then about once a day.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"))

        calendar.apply {
            set(Calendar.HOUR_OF_DAY, CONTENT_FETCH_TIME)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // The inexact repeat lets the system shift delivery so it can batch alarms. RTC_WAKEUP
        // wakes the device to deliver the alarm.
        alarmMgr?.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                alarmIntent
        )
    }

    private fun generateUniqueKeyIfNotAvailable() {

        applicationScope.launch {

            notificationsDataStoreManager.uniqueID.let { uniqueID ->

                if (uniqueID.first() == null) {

                    val uuid = UUID.randomUUID().toString()

                    notificationsDataStoreManager.updateStringPreference(
                            notificationsDataStoreManager.KEY_UNIQUE_ID, uuid
                    )
                }
            }
        }
    }

    private fun getBuildKeyHash() {
    }

    private fun setupRc() {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

        // Neither of the two async calls here is awaited. The defaults apply only to keys missing
        // from the activated config.
        remoteConfig.fetchAndActivate()

        remoteConfig.setDefaultsAsync(ArsenalConstants.defaultRemoteConfigValues)

        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Activates the values pushed by a real-time update so that later reads see them.
                remoteConfig.fetchAndActivate()
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
    }

    private fun setupWorkManager() {
        // The app's own Configuration, with its worker factory, is passed to WorkManager here.
        WorkManager.initialize(this, workManagerConfiguration)
    }

    private fun updateWidgets() {
        // updateWidgetsCoroutine runs on the IO dispatcher, off the main thread.
        applicationScope.launch { updateWidgetsCoroutine(this@ArsenalApplication) }
    }

    companion object {
        /**
         * The hour of day, 0 to 23 in London time, used by setupContentAlarm, so 14 means 2 pm.
         */
        const val CONTENT_FETCH_TIME = 14
    }
}
