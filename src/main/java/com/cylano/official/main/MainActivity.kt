/*
 * Hosts the app's main screen: a navigation graph with a bottom bar and toolbar, a sponsor header,
 * a mini player and a chat button, and it routes deep links to destinations. onCreate wires
 * everything once, while onResume refreshes badges and toolbar icons each time the screen returns.
 * A combined flow of the current back-stack entry and the global PPV-mode flag drives the
 * bottom-bar menu, the orientation, the toolbar and the badge clearing. A polling loop feeds that
 * PPV flag from live-game data, and deep links call setNavigation, which rebuilds the graph and
 * then navigates after a short delay.
 */
package com.cylano.official.main

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.media.MediaRouter
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.cylano.official.BuildConfig
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.audio.setupMiniPlayer
import com.cylano.official.audio.TextToSpeechRepository
import com.cylano.official.data.datastore.CastDataStoreManager
import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.data.model.ApiSearchCollection
import com.cylano.official.data.model.ArsenalCastDevice
import com.cylano.official.data.repository.PayPerViewRepository
import com.cylano.official.databinding.ActivityMainBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.media_player.VideoCastingManager
import com.cylano.official.media_player.getCastDevices
import com.cylano.official.menu.MenuActivity
import com.cylano.official.menu.notifications.SwrveNotificationsManager
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameActivity
import com.cylano.official.search.SearchFragment
import com.cylano.official.sports_talk.chat.ChatRoomsFragment
import com.cylano.official.sports_talk.chat.ChatUiState
import com.cylano.official.sports_talk.chat.ChatViewModel
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.user_profile.UserRepository
import com.cylano.official.util.extensions.areNotificationsDisabled
import com.cylano.official.util.extensions.checkIfLoggedIn
import com.cylano.official.util.extensions.collectFlow
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.getFlow
import com.cylano.official.util.extensions.notificationManager
import com.cylano.official.util.extensions.ifNullOrBlank
import com.cylano.official.util.extensions.isAtLeastAndroid13
import com.cylano.official.util.extensions.showPopupDialog
import com.cylano.official.util.extensions.toast
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Inflated on first use; onCreate passes binding.root to setContentView before anything else
     * reads the binding.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * Holds the playing state that the fullscreen player sends back in onActivityResult; false
     * unless a result carried it.
     */
    var shouldAutoPlay = false

    @Inject
    lateinit var castDataStoreManager: CastDataStoreManager

    @Inject
    lateinit var swrveNotificationsManager: SwrveNotificationsManager

    @Inject
    lateinit var videoCastingManager: VideoCastingManager

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var gigyaHelper: GigyaHelper

    /**
     * Resolved lazily because the NavHostFragment exists only after setContentView; reading this
     * earlier makes the cast fail on a null fragment.
     */
    val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController
    }

    /**
     * Cleared for five seconds after the fullscreen player closes so that visibilityNavUI keeps
     * the screen in portrait even on the PPV tab.
     */
    private var canRotate = true

    @Inject
    lateinit var notificationsDataStoreManager: NotificationsDataStoreManager

    @Inject
    lateinit var payPerViewRepository: PayPerViewRepository

    /**
     * One router per activity, created on first access and used to build castDevices.
     */
    val mediaRouter: MediaRouter by lazy {
        MediaRouter.getInstance(this)
    }

    /**
     * Lazily built from getCastDevices with this activity and its router, so each access reuses
     * the same flow object.
     */
    val castDevices: Flow<List<ArsenalCastDevice>> by lazy {
        getCastDevices(this, mediaRouter)
    }

    @Inject
    lateinit var tts: TextToSpeechRepository

    /**
     * Request code matched in onRequestPermissionsResult to tell the notification prompt apart
     * from other permission requests.
     */
    private val REQUEST_CODE_POST_PERMISSIONS = 486


    private val mainViewModel: MainViewModel by viewModels()
    private val chatViewModel : ChatViewModel by viewModels()
    /**
     * Set once the chat-state collector is attached, so later chat deep links add no second
     * collector.
     */
    private var chatStateCollected = false
    /**
     * onResume calls setupToolbarIcons on every resume; this flag lets the user-info observer be
     * registered only the first time.
     */
    private var toolbarIconsObserved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The order matters: listeners and the default non-PPV menu come first, then the
        // collectors, then the graph from setNavigation, and deep links last so that they can
        // replace the graph that was just set.
        setupBottomNavigationClickListener()
        setupBottomNavigationMenu(showPpv = false)
        setupDynamicIconsForPpv()
        visibilityNavUI()
        showBadgesOnBottomNav()
        getSponsorsAndUserDetails()

        setNavigation(navController, intent)
        setChatButton()
        requestPostNotificationsPermission()
        checkForAppUpdate()

        intent?.let {
            handleDeepLinks(it)
        }
        setupMiniPlayer(binding.miniPlayer)

    }

    private fun setupBottomNavigationClickListener() {
        // Menu item ids double as navigation destination ids, so selecting an item navigates
        // straight to it and hides that item's badge; returning true marks the item as selected.
        binding.bottomNavBar.setOnItemSelectedListener { menuItem ->
            navController.navigate(menuItem.itemId)
            binding.bottomNavBar.getOrCreateBadge(menuItem.itemId).isVisible = false
            true
        }
    }

    private fun joinChatId(chatRoomId: String?) {
        chatRoomId?.let {
            // Joins only once the activity is resumed, then clears the intent data. Each join
            // starts from Loading, so joining the same room again still opens the sheet.
            lifecycleScope.launchWhenResumed {
                chatViewModel.chatState.value = ChatUiState.Loading
                chatViewModel.joinRoom(it)
                intent.data = null
            }
        }
        // Without this guard each chat deep link would add another collector, and a single Success
        // would open several chat sheets or show the error toast several times.
        if (chatStateCollected) return
        chatStateCollected = true
        getFlow(chatViewModel.chatState) { state ->
            if (state is ChatUiState.Failed) {
                toast(getString(R.string.error_join_room))
                Timber.tag(localClassName).e(state.error)
                return@getFlow
            }
            // Shows a fresh rooms sheet on each Success emission; the Loading value set before
            // each join is what makes a repeat join emit Success again.
            if (state is ChatUiState.Success) {
                ChatRoomsFragment().show(supportFragmentManager, "")
                return@getFlow
            }

        }

    }

    /**
     * Shows or hides the whole toolbar container, the search, shop and menu icons included.
     */
    fun toggleVisibilityTopNavigation(show: Boolean) {
        binding.toolbarLayoutContainer.isVisible = show
    }


    private fun setChatButton() {
        lifecycleScope.launch {
            // A failed fetch is only logged; the flag below is then read from the last activated
            // values or the defaults, so the button still gets a definite visibility.
            kotlin.runCatching {
                Firebase.remoteConfig.fetchAndActivate().await()
            }.onFailure { Timber.e(it) }
            binding.newChatButton.isVisible = Firebase.remoteConfig.getBoolean(
                "android_feature_chat"
            )
            // Opening the chat list goes through the login check, and the rooms block is passed in
            // to run for a logged-in user.
            binding.newChatButton.setOnClickListener {
                checkIfLoggedIn(
                    lifecycleOwner = this@MainActivity,
                    gigyaHelper = gigyaHelper,
                    context = this@MainActivity,
                    block = MainActivityShowChatRooms(this@MainActivity)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Kept in step with onPause so that the shared flag is true only between resume and pause.
        MainActivity.isResumed = true
        // Badges and toolbar icons are refreshed on each resume because the stored counts and the
        // user info can change while another screen is in front.
        showBadgesOnBottomNav()
        setupToolbarIcons()
        gigyaHelper.context
    }

    override fun onPause() {
        super.onPause()
        MainActivity.isResumed = false
    }

    private fun checkForAppUpdate() {
        lifecycleScope.launch {
            // A null version response skips the check, and an installed code equal to the current
            // version shows nothing.
            val versionInfo = mainViewModel.getAppVersionInfo() ?: return@launch
            val versionCode = BuildConfig.VERSION_CODE
            if (versionCode == versionInfo.currentVersion) return@launch

            // Example: installed 40, minimum 42, current 45 gives the required dialog, which can't
            // be cancelled; installed 43 gives the optional dialog; installed 50, above the
            // current version, matches neither branch and shows nothing.
            if (versionCode < versionInfo.minimumVersion) {

                showPopupDialog(
                    this@MainActivity,
                    R.string.update_required,
                    buttonPrimary = R.string.update_available_button,
                    buttonSecondary = R.string.update_available_dismiss,
                    primaryButtonAction = MainActivityOpenStoreForRequiredUpdate(this@MainActivity),
                    cancelable = false,
                    message = versionInfo.requiredUpdateMessage.ifNullOrBlank(
                        getString(R.string.required_update_msg)
                    ),
                    icon = R.drawable.ic_error
                )
            } else if (versionCode < versionInfo.currentVersion) {
                showPopupDialog(
                    this@MainActivity,
                    R.string.update_available,
                    buttonPrimary = R.string.update_available_button,
                    buttonSecondary = R.string.update_available_dismiss,
                    primaryButtonAction = MainActivityOpenStoreForOptionalUpdate(this@MainActivity),
                    secondaryButtonAction = MainActivityDismissOptionalUpdate,
                    cancelable = true,
                    message = versionInfo.message.ifNullOrBlank(getString(R.string.update_msg)),
                    icon = R.drawable.ic_info
                )
            }
        }
    }

    /**
     * Each call inflates a new graph and sets it on the controller, so a deep link restarts
     * navigation from the start destination before it moves on.
     */
    internal fun setNavigation(
        navController: NavController,
        startIntent: Intent?,
        destination: Int? = null,
        data: Pair<String, String?>? = null
    ) {
        // The start destination comes from the intent extra, kept only if the graph has a
        // top-level destination with that id. An extra naming an id outside the graph, or a null
        // intent, falls back to home_fragment.
        val graph = navController.navInflater.inflate(R.navigation.arsenal_navigation)
        // setting the first destination from intent
        val firstDestinationInGraph = startIntent
            ?.getIntExtra(
                INTENT_KEY_NAV_GRAPH_FIRST_DESTINATION,
                R.id.home_fragment
            )
            ?.takeIf { id -> graph.any { it.id == id } }
            ?: R.id.home_fragment
        // Start the graph at that destination
        graph.setStartDestination(firstDestinationInGraph)
        // explicitly sets a graph
        navController.graph = graph
        // Go to the requested destination after a short delay
        delayOnMainThread(100L) { navigateTo(destination, data, navController) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Links that arrive while the activity already exists go through the same handling as the
        // launch intent.
        handleDeepLinks(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // RESULT_CODE_CLOSED from fullscreen forces portrait and blocks rotation for 5 s. Otherwise
        // visibilityNavUI could turn rotation back on straight away while on the PPV tab.
        if (requestCode == REQUEST_FULLSCREEN && resultCode == PayPerViewLiveGameActivity.RESULT_CODE_CLOSED) {

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // A result without extras, or without that key, counts as not playing.
            shouldAutoPlay = data?.extras?.getBoolean("is_playing_key", false) ?: false
            canRotate = false
            // Posted on the root view, so the reset runs on the main thread once the five seconds
            // have passed.
            binding.root.postDelayed({
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                canRotate = true
            }, 5000L);
        }
        // RESULT_CODE_ORIENTATION_CHANGE only carries the playing state back; orientation is left
        // as it is.
        if (requestCode == REQUEST_FULLSCREEN && resultCode == PayPerViewLiveGameActivity.RESULT_CODE_ORIENTATION_CHANGE) {
            shouldAutoPlay = data?.extras?.getBoolean("is_playing_key", false) ?: false
        }
    }

    private fun setupDynamicIconsForPpv() {
        // Polls the live game data every 10 seconds to switch the PPV mode
        lifecycleScope.launchWhenStarted {
            // The destination is read before the network call, so the checks below compare against
            // the screen that was current when this round began.
            while (isActive) {
                val currentDestinationId = navController.currentDestination?.id
                // A null response returns from the whole coroutine, so polling stops for this
                // activity and does not start again on a later start.
                val gameInfo = payPerViewRepository.getLiveGameData() ?: return@launchWhenStarted
                // Either flag turns PPV mode on. Example: showVideo 0 and showPackages 1 switch
                // the PPV menu on but do not jump to the PPV tab, because the jump needs showVideo
                // 1.
                val shouldShowVideo = gameInfo.showVideo == 1 || gameInfo.showPackages == 1
                GlobalState.isInPpvMode.value = shouldShowVideo

                // Leaving PPV mode while on the PPV tab sends the user home, because that tab
                // disappears from the bottom bar.
                if (currentDestinationId == R.id.ppv_fragment && !shouldShowVideo) {
                    navController.navigate(R.id.home_fragment)
                }
                // The automatic jump to the PPV tab happens at most once per activity instance;
                // after that the user can leave the tab and is not pulled back.
                if (currentDestinationId != R.id.ppv_fragment
                    && gameInfo.showVideo == 1
                    && !navigatedToPpvTab
                ) {
                    navController.navigate(R.id.ppv_fragment)
                    navigatedToPpvTab = true
                }
                // The wait comes after each round, so the first check runs as soon as the activity
                // starts.
                delay(10000L)
            }
        }
    }

    private fun setupBottomNavigationMenu(showPpv: Boolean) {
        val newMenu = when {
            showPpv -> R.menu.bottom_navbar_ppv_menu
            else -> R.menu.bottom_navbar_non_ppv_menu
        }

        with(binding) {

            // Reads the ids now in the menu as a set, so neither order nor duplicate ids affect
            // the comparison.
            val currentMenuDestinations = bottomNavBar.menu.run {
                (0 until size()).mapTo(mutableSetOf()) { index ->
                    getItem(index).itemId
                }
            }

            // Called on every navigation emission, so the menu is rebuilt only when its ids differ
            // from the expected set. Example: in PPV mode with the non-PPV menu shown, the set
            // holds shop_fragment rather than ppv_fragment, so the PPV menu is inflated.
            if (currentMenuDestinations != getBottomBarDestinations(showPpv)) {
                bottomNavBar.menu.clear()
                bottomNavBar.inflateMenu(newMenu)
            }

        }
    }

    /**
     * These sets have to match the item ids in the two menu resources; if they drift apart, the
     * comparison never matches and the menu is rebuilt on every emission.
     */
    private fun getBottomBarDestinations(showPpv: Boolean): Set<Int> {
        return when {
            showPpv -> setOf(
                R.id.home_fragment,
                R.id.matches_fragment,
                R.id.ppv_fragment,
                R.id.video_fragment,
                R.id.news_fragment
            )
            else -> setOf(
                R.id.home_fragment,
                R.id.matches_fragment,
                R.id.video_fragment,
                R.id.news_fragment,
                R.id.shop_fragment
            )
        }
    }


    private fun visibilityNavUI() {
        // Runs for each new back-stack entry and for each change of the PPV flag, since the flow
        // combines both.
        collectFlow(uiInfoBottomNav) { uiInfo ->
            val destinationId = uiInfo.currentDestination.id
            GlobalState.currentDestination = destinationId
            val menuItem: MenuItem? = binding.bottomNavBar.menu.findItem(destinationId)
            // A destination with no bottom-bar item, such as a detail screen, leaves the checked
            // item as it was.
            menuItem?.isChecked = true
            // Rotation is free only on the PPV tab and only when the fullscreen lock is not
            // active; every other destination is forced to portrait.
            requestedOrientation = if (destinationId == R.id.ppv_fragment && canRotate) {
                ActivityInfo.SCREEN_ORIENTATION_USER
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            setupBottomNavigationMenu(showPpv = uiInfo.showPpv)
            // The news flag is passed on every emission, but tracking runs only when the news tab
            // is the current destination.
            trackOpenedNewsBasedOnNewContentNotification(isNewsFragmentOpen = destinationId == R.id.news_fragment)
            if (destinationId == R.id.video_fragment) {
                removeVideoContentBadge()
            }
            if (destinationId == R.id.news_fragment) {
                removeNewsContentBadge()
            }
            if (destinationId == R.id.shop_fragment) {
                removeShopBadge()
            }
            showSearchIcon(true)
            binding.toolbarLayout.menu.icon.contentDescription = resources.getString(R.string.menu)
            // On the shop tab the toolbar is hidden in every mode, while the bottom bar hides only
            // in PPV mode, where the PPV menu has no shop item. The toolbar shop icon appears only
            // in PPV mode, as the way into the shop there.
            binding.toolbarLayout.root.isVisible = destinationId != R.id.shop_fragment
            binding.bottomNavBar.isVisible = !(destinationId == R.id.shop_fragment && uiInfo.showPpv)
            binding.toolbarLayout.shop.root.isVisible = uiInfo.showPpv
            // Search looks in videos on the video tab and in news on every other tab; the listener
            // is set again on each emission so that it uses the current choice.
            val collection =
                if (destinationId == R.id.video_fragment) ApiSearchCollection.VIDEOS else ApiSearchCollection.NEWS
            with(binding.toolbarLayout) {
                search.root.setOnClickListener {
                    SearchFragment.newInstance(collection)
                        .show(supportFragmentManager, "SearchFragment")
                }
            }
        }
    }


    private fun showSearchIcon(show: Boolean) {
        // Shown only when asked for and enabled by the remote flag or by debug mode; before
        // setChatButton has activated fresh config, the flag comes from older values or the
        // defaults.
        binding.toolbarLayout.search.root.isVisible =
            show
                    && (Firebase.remoteConfig.getBoolean("android_feature_search") || GlobalState.isDebug)
        binding.toolbarLayout.search.icon.contentDescription = resources.getString(R.string.search)
    }

    private fun requestPostNotificationsPermission() {
        lifecycleScope.launch {
            // The array evaluates all three checks, the stored counter included, before all is
            // applied. The prompt needs Android 13 or later, notifications off, and fewer than two
            // earlier prompts.
            val conditions: Boolean = booleanArrayOf(
                isAtLeastAndroid13(),
                this@MainActivity.areNotificationsDisabled(),
                notificationsDataStoreManager.numberOfNotificationPermissionRequests.first() < 2
            ).all { it }
            if (conditions) {
                requestPermissions(
                    arrayOf(
                        POST_NOTIFICATIONS
                    ), REQUEST_CODE_POST_PERMISSIONS
                )

                // Reads the counter again and stores one more. Example: 0 becomes 1 after the
                // first prompt and 1 becomes 2 after the second, and from then on the third
                // condition fails and no prompt appears.
                notificationsDataStoreManager.updateIntPreference(
                    notificationsDataStoreManager.KEY_ANDROID13_ASKED_FOR_NOTIFICATION_PERMISSION,
                    notificationsDataStoreManager.numberOfNotificationPermissionRequests.first() + 1
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_POST_PERMISSIONS) {
            // Stores what the system notification manager reports, whatever grantResults hold, so
            // a denial records false and a grant records true.
            notificationsDataStoreManager.updateBooleanPreference(
                notificationsDataStoreManager.KEY_SHOW_NOTIFICATIONS,
                notificationManager.areNotificationsEnabled()
            )
        }
    }

    private fun showBadgesOnBottomNav() {

        // Runs only while the activity is started, because it reads the DataStore values once with
        // first() and sets the badges from them.
        lifecycleScope.launchWhenStarted {
            val videoBottomNavBadge = binding.bottomNavBar.getOrCreateBadge(R.id.video_fragment)
            val newsBottomNavBadge = binding.bottomNavBar.getOrCreateBadge(R.id.news_fragment)
            val shopBottomNavBadge = binding.bottomNavBar.getOrCreateBadge(R.id.shop_fragment)
            val shopSalesDismissed: String = notificationsDataStoreManager.shopSalesUserType.first()
            // The shop badge shows while the global badge string differs from the stored value.
            // removeShopBadge stores the current string, so the badge stays hidden until the
            // global string changes. Example: stored X and global Y shows Y; after the shop is
            // opened, Y is stored and the badge hides.
            if (GlobalState.getShopBadgeString() != shopSalesDismissed) {
                shopBottomNavBadge.isVisible = true
                shopBottomNavBadge.text = GlobalState.getShopBadgeString()
            } else {
                shopBottomNavBadge.isVisible = false
            }
            val showNewVideoArticlesNotifications =
                notificationsDataStoreManager.showNewContentNotifications.first()
            // With new-content notifications turned off, both content badges hide whatever the
            // stored counts are.
            if (!showNewVideoArticlesNotifications) {
                videoBottomNavBadge.isVisible = false
                newsBottomNavBadge.isVisible = false
                return@launchWhenStarted
            }

            val numberOfNewVideos = notificationsDataStoreManager.numberOfNewVideosAvailable.first()
            val numberOfNewArticles =
                notificationsDataStoreManager.numberOfNewArticlesAvailable.first()

            // A count of zero hides the badge; a positive count shows that number.
            videoBottomNavBadge.isVisible = (numberOfNewVideos > 0)
            videoBottomNavBadge.number = numberOfNewVideos

            newsBottomNavBadge.isVisible = (numberOfNewArticles > 0)
            newsBottomNavBadge.number = numberOfNewArticles
        }

    }

    /**
     * Sends the analytics event only when news opens while new articles are counted, and only if a
     * unique id is stored.
     */
    private fun trackOpenedNewsBasedOnNewContentNotification(isNewsFragmentOpen: Boolean) {
        if (isNewsFragmentOpen) {
            lifecycleScope.launch {
                val hasNewArticles =
                    notificationsDataStoreManager.numberOfNewArticlesAvailable.first() > 0
                if (hasNewArticles) {
                    // Track user went to news based on news badge
                    val uniqueId = notificationsDataStoreManager.uniqueID.firstOrNull()
                    uniqueId?.let {
                        ArsenalAnalytics.trackNewsClickedWithNotification(it)
                    }
                }
            }
        }
    }

    private fun removeVideoContentBadge() {
        // Clearing this badge also resets the stored state, so showBadgesOnBottomNav keeps it
        // hidden on the next resume.
        binding.bottomNavBar.getOrCreateBadge(R.id.video_fragment).isVisible = false
        // save the date the videos fragment was opened
        val dateStringForDataStore =
            Instant.now().atZone(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:00"))
        notificationsDataStoreManager.updateStringPreference(
            notificationsDataStoreManager.KEY_STRING_DATE_LAST_OPENED_VIDEO_FRAGMENT,
            dateStringForDataStore
        )
        // Set number of Videos Count to 0
        notificationsDataStoreManager.updateIntPreference(
            notificationsDataStoreManager.KEY_NEW_VIDEOS_NUMBER,
            0
        )
    }

    private fun removeNewsContentBadge() {
        binding.bottomNavBar.getOrCreateBadge(R.id.news_fragment).isVisible = false

        // save the time the news fragment was opened
        val dateStringForDataStore = Instant.now().toEpochMilli()
        // Stores the current instant in epoch milliseconds under the news key.
        notificationsDataStoreManager.updateLongPreference(
            notificationsDataStoreManager.KEY_EPOCH_LAST_OPENED_NEWS_FRAGMENT,
            dateStringForDataStore
        )
        // Set number of article count to 0
        notificationsDataStoreManager.updateIntPreference(
            notificationsDataStoreManager.KEY_NEW_ARTICLES_NUMBER,
            0
        )
    }


    private fun removeShopBadge() {
        binding.bottomNavBar.getOrCreateBadge(R.id.shop_fragment).isVisible = false

        // Storing the current badge string marks this sale as seen; the comparison in
        // showBadgesOnBottomNav then hides the badge.
        notificationsDataStoreManager.updateStringPreference(
            notificationsDataStoreManager.KEY_SHOP_SALES_USER_TYPE,
            GlobalState.getShopBadgeString()
        )
    }

    private fun getSponsorsAndUserDetails() {
        // Observes with this activity as owner, so updates stop after destroy. A null or empty
        // list hides the header and leaves the old sponsors in place.
        mainViewModel.sponsors.observe(this) { sponsors ->
            binding.sponsorHeader.isVisible = !sponsors.isNullOrEmpty()
            if (!sponsors.isNullOrEmpty()) {
                binding.sponsorHeader.setSponsors(
                    sponsors,
                    MainActivitySponsorClick(this@MainActivity)
                )
            }
        }

    }


    /**
     * The success and failure listeners are tied to this activity, and a link is chosen by the
     * first path segment of the dynamic link. An unknown segment, or a news link with neither
     * pageId nor id, does nothing.
     */
    private fun handleDeepLinks(newIntent: Intent) {
        // When Firebase process the deep link.
        Firebase.dynamicLinks
            .getDynamicLink(newIntent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData?.link != null) {
                    when (pendingDynamicLinkData.link?.pathSegments?.getOrNull(0)) {
                        "alert-settings" -> setNavigation(navController, intent, R.id.menuActivity)
                        "chants" -> {
                            // The chants route works only while the remote chants flag is on;
                            // otherwise the link is ignored.
                            if (Firebase.remoteConfig.getBoolean(
                                    "android_feature_chants"
                                )
                            ) {
                                setNavigation(
                                    navController,
                                    intent,
                                    R.id.chantsActivity,
                                    Pair(
                                        "chantId",
                                        pendingDynamicLinkData.link?.getQueryParameter("chantId")
                                            ?: ""
                                    )
                                )
                            }
                        }
                        "passport" -> checkIfLoggedIn(
                            this,
                            gigyaHelper,
                            this,
                            MainActivityOpenUserProfile(this@MainActivity)
                        )
                        "videos" -> setNavigation(navController, intent, R.id.video_fragment)
                        "chat" -> {
                            // Resets the graph to its usual start destination and then joins the
                            // room named by the value parameter; a missing parameter skips the
                            // join.
                            setNavigation(navController, intent)
                            joinChatId(pendingDynamicLinkData.link?.getQueryParameter("value"))
                        }
                        "news" -> {
                            // pageId wins over id when both are present, and both reach the news
                            // screen under the same pageId key.
                            if (!pendingDynamicLinkData.link?.getQueryParameter("pageId")
                                    .isNullOrEmpty()
                            ) {
                                setNavigation(
                                    navController,
                                    intent,
                                    R.id.newsDetailActivity,
                                    data = Pair(
                                        "pageId",
                                        pendingDynamicLinkData.link?.getQueryParameter("pageId")
                                            ?: ""
                                    )
                                )
                            } else if (!pendingDynamicLinkData.link?.getQueryParameter("id")
                                    .isNullOrEmpty()
                            ) {
                                setNavigation(
                                    navController,
                                    intent,
                                    R.id.newsDetailActivity,
                                    data = Pair(
                                        "pageId",
                                        pendingDynamicLinkData.link?.getQueryParameter("id") ?: ""
                                    )
                                )
                            }
                        }
                        "video" -> {
                            // A video link with an entry id opens that video; without one it falls
                            // back to the video list.
                            if (!pendingDynamicLinkData.link?.getQueryParameter("entryid")
                                    .isNullOrEmpty()
                            ) {
                                setNavigation(
                                    navController,
                                    intent,
                                    R.id.video_detail_activity,
                                    data = Pair(
                                        "entryid",
                                        pendingDynamicLinkData.link?.getQueryParameter("entryid")
                                            ?: ""
                                    )
                                )
                            } else {
                                setNavigation(navController, intent, R.id.video_fragment)
                            }
                        }
                        "shop" -> {
                            setNavigation(navController, intent, R.id.shop_fragment)
                        }
                        "matchcentre" -> {
                            // The matchId passed on may be null when the link has no such
                            // parameter.
                            setNavigation(
                                navController,
                                intent,
                                R.id.matchCenterActivity,
                                Pair(
                                    "matchId",
                                    pendingDynamicLinkData.link?.getQueryParameter("matchId")
                                )
                            )
                        }
                    }
                } else if (newIntent.data?.host == "shop" || newIntent.data?.host == "store") {
                    // When there is no dynamic link, a plain link whose host is shop or store
                    // opens the shop tab.
                    setNavigation(navController, intent, R.id.shop_fragment)
                }
            }
            .addOnFailureListener(this) { e ->
                Timber.e(e, "getDynamicLink:onFailure")
            }
        // A notification opened through a navigation-component deep link carries this extra; that
        // open is counted as a click once the activity starts and a unique id is stored.
        if (newIntent.getBundleExtra("android-support-nav:controller:deepLinkIntent") != null) {
            lifecycleScope.launchWhenStarted {
                val uniqueId = notificationsDataStoreManager.uniqueID.firstOrNull()
                uniqueId?.let {
                    ArsenalAnalytics.trackNotificationCLicked(it)
                }
            }
        }
    }

    private fun setupToolbarIcons() {
        with(binding.toolbarLayout) {
            // The observer lives as long as the activity, so registering it again on later resumes
            // would stack more observers.
            if (!toolbarIconsObserved) {
                toolbarIconsObserved = true
                mainViewModel.userInfo.observe(this@MainActivity, MainActivityToolbarIcons(this, this@MainActivity, this@MainActivity))
            }

            // Listeners and images are set again on each resume; the shop icon opens the shop tab
            // and the menu icon starts the separate menu activity.
            shop.run {
                root.setOnClickListener { navController.navigate(R.id.shop_fragment) }
                icon.setImageResource(R.drawable.ic_shop)
            }
            search.icon.setImageResource(R.drawable.ic_search)
            menu.run {
                icon.setImageResource(R.drawable.ic_menu)
                root.setOnClickListener {

                    startActivity(Intent(this@MainActivity, MenuActivity::class.java))
                }
            }
        }
    }


    /**
     * One emission of the combined flow: the new back-stack destination, the one before it, and
     * whether PPV mode is on.
     */
    data class UiInfoBottomNav(
        val currentDestination: NavDestination,
        val previousDestination: NavDestination?,
        val showPpv: Boolean
    )


    /**
     * combine emits once both sources have a value and again whenever either changes, so a
     * PPV-mode switch reruns visibilityNavUI without any navigation.
     */
    private val uiInfoBottomNav: Flow<UiInfoBottomNav> by lazy {
        combine(
            navController.currentBackStackEntryFlow,
            GlobalState.isInPpvMode
        ) { entry, showPpv -> uiInfoBottomNav(this, entry, showPpv) }
    }

    /**
     * Forwards the sponsor name to analytics and nothing else.
     */
    fun sponsorClickListener(sponsorName: String) {
        ArsenalAnalytics.trackSponsorClick(sponsorName)
    }

    companion object {
        /**
         * The intent extra that setNavigation reads to pick the graph's start destination.
         */
        const val INTENT_KEY_NAV_GRAPH_FIRST_DESTINATION =
            "INTENT_KEY_NAV_GRAPH_FIRST_DESTINATION"
        /**
         * The request code the fullscreen player result has to carry for onActivityResult to act
         * on it.
         */
        const val REQUEST_FULLSCREEN = 123456

        /**
         * True while the shell is in the foreground; GCMIntentReceiver reads it to tell the push
         * library that a notification open is handled.
         */
        @JvmField
        var isResumed = false
    }

    /**
     * Set after the one automatic jump to the PPV tab; it is never reset, so a new instance of the
     * activity is needed before the jump can happen again.
     */
    private var navigatedToPpvTab = false
}
