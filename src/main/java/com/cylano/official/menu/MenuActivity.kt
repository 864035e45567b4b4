/*
 * Hosts the overflow menu, a mini player and a shared toolbar over one frame layout. It shows
 * either the root MenuFragment or, for an alert-settings app link, the notifications page, then
 * fills the root list from the menu item stream. The root list is the top-level items (parent "")
 * sorted by weight, behind fixed Settings and Notifications entries and an optional Chants entry.
 * Selections are routed by item type to activities, a login, slid-in fragments, nested menu pages
 * or web views. A back stack listener retitles the toolbar from the top entry's name, and nested
 * page titles are looked up in the full item list kept in the view model.
 */
package com.cylano.official.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.audio.setupMiniPlayer
import com.cylano.official.chants.ChantsActivity
import com.cylano.official.data.model.AccountMenuItem
import com.cylano.official.databinding.ActivityMenuBinding
import com.cylano.official.global.ArsenalConstants
import com.cylano.official.global.GlobalState
import com.cylano.official.menu.notifications.NotificationsFragment
import com.cylano.official.menu.settings.SettingsFragment
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.user_profile.UserProfileActivity
import com.cylano.official.util.addParameterToUrl
import com.cylano.official.util.extensions.addFragment
import com.cylano.official.util.extensions.getShopUrl
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.slideInFragment
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.visible
import com.cylano.official.webview.WebViewBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MenuActivity : Hilt_MenuActivity(), MenuFragment.OnItemSelectedListener {

    /**
     * Holds the full menu item list, children included; nested page titles are looked up in it
     * when the toolbar is retitled.
     */
    private val viewModel: MenuViewModel by viewModels()

    /**
     * Lazy, so the binding is inflated on first use in onCreate, once layoutInflater is available.
     */
    private val binding: ActivityMenuBinding by lazy { ActivityMenuBinding.inflate(layoutInflater) }

    /**
     * Supplies the menu item stream subscribed in onCreate.
     */
    @Inject
    lateinit var observables: OverflowObservables

    /**
     * Used for login, the shop URL and the JWT that is appended to web links.
     */
    @Inject
    lateinit var gigyaHelper: GigyaHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupMiniPlayer(binding.miniPlayer)

        setUpToolbar()

        // Runs on every push or pop, so the toolbar always matches the topmost entry's name, or
        // the root state when the stack is empty.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount > 0) {
                try {
                    prepareToolbarForFragment(
                        supportFragmentManager.getBackStackEntryAt(
                            supportFragmentManager.backStackEntryCount - 1
                        ).name
                    )
                } catch (e: Throwable) {
                    // Any throw while preparing falls back to the root toolbar, including the `!!`
                    // in the else branch when menu items have not arrived yet.
                    setUpToolbar()
                }
            } else {
                setUpToolbar()
            }
        }

        val appLinkAction: String? = intent?.data?.toString()
        // Matches the app link both with its scheme and in bare form.
        if (appLinkAction == "arsenal://alert-settings" || appLinkAction == "alert-settings") {
            // Added without a back stack entry and without the "OverflowFragment" tag, so
            // setupFirstFragment later finds no MenuFragment and sets no list.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.overflowFrameLayout, NotificationsFragment(), "NotificationsFragment")
                .commit()
        } else {
            addFragment(MenuFragment.newInstance(), R.id.overflowFrameLayout, "OverflowFragment")
        }

        // The subscription is handed to add(...). onError still shows the fixed entries. Each
        // onNext rebuilds the root from the top-level items before storing the full list in the
        // view model.
        add(
            observables.retrieveMenuItems()
                .subscribeBy(
                    onError = {
                        setupFirstFragment()
                        Timber.e(it)
                    },
                    onNext = {
                        setupFirstFragment(it.filter { item -> item.parent == "" })
                        viewModel.menuItems.value = it
                    }
                )
        )
    }

    /**
     * Rebuilds the root MenuFragment's list. Example: items weighted 3, 1, 2 with the chants flag
     * on give Settings, Notifications, Chants, then weights 1, 2, 3. clearList is passed through
     * to setList.
     */
    private fun setupFirstFragment(
        data: List<AccountMenuItem>? = null,
        overrideLoggedInCheck: Boolean = false,
        clearList: Boolean = false
    ) {
        val settingsOverflowItem = AccountMenuItem(
            id = "settings",
            type = SETTINGS_OVERFLOW_ITEM,
            title = "Settings",
            icon = "ic_settings_options"
        )

        val notificationsOratorOverflowItem = AccountMenuItem(
            id = "alerts",
            type = NOTIFICATIONS_OVERFLOW_ITEM,
            title = "Notifications",
            icon = "ic_alerts"
        )

        val chantsOverflowItem = AccountMenuItem(
            id = "chants",
            type = CHANTS_OVERFLOW_ITEM,
            title = "Chants",
            icon = "ic_alerts"
        )

        val initialList = mutableListOf<AccountMenuItem>()
        if (data != null) {
            initialList.addAll(data)
            // Sorting happens before the fixed entries go in, so they are never reordered by
            // weight.
            initialList.sortBy { item -> item.weight }
        }

        // The remote config flag is read on each rebuild, so Chants can appear or vanish between
        // calls.
        if (Firebase.remoteConfig.getBoolean("android_feature_chants")) {
            initialList.add(0, chantsOverflowItem)
        }

        // Each insert goes to index 0, so the last one inserted ends up first: Settings, then
        // Notifications, then Chants.
        initialList.add(0, notificationsOratorOverflowItem)
        initialList.add(0, settingsOverflowItem)

        (supportFragmentManager.findFragmentByTag("OverflowFragment") as? MenuFragment)
            ?.setList(
                data = initialList,
                clearList = clearList
            )
    }

    /**
     * Routes a tapped item by its type. Types with no matching branch are ignored.
     */
    override fun onOverflowItemSelected(overflowItem: AccountMenuItem) {
        when (overflowItem.type) {
            ACCOUNT_OVERFLOW_ITEM -> {
                startActivity(Intent(this, UserProfileActivity::class.java))
            }

            LOG_IN_OVERFLOW_ITEM -> {
                lifecycleScope.launch { gigyaHelper.login() }
            }

            SETTINGS_OVERFLOW_ITEM -> {
                // These tags are the same strings that prepareToolbarForFragment matches on back
                // stack entry names.
                slideInFragment(SettingsFragment(), R.id.overflowFrameLayout, "SettingsFragment", true)
            }

            NOTIFICATIONS_OVERFLOW_ITEM -> {
                slideInFragment(NotificationsFragment(), R.id.overflowFrameLayout, "NotificationsFragment", true)
            }

            CHANTS_OVERFLOW_ITEM -> {
                this@MenuActivity.startActivity(Intent(this@MenuActivity, ChantsActivity::class.java))
            }

            API_OVERFLOW_ITEM -> {
                // An item with children opens a nested MenuFragment; an item without children is
                // treated as a link.
                if (overflowItem.children.isNotEmpty()) {
                    val overflowFragment = MenuFragment().apply {
                        arguments = Bundle().apply {
                            putString("menuItemId", overflowItem.id)
                            putString("swrveEvent", overflowItem.swrveEvent)
                        }
                    }
                    // The tag check stops a repeated tap from pushing a second copy of the same
                    // page. The back stack name is the item id, which prepareToolbarForFragment
                    // uses to find the title.
                    if (supportFragmentManager.findFragmentByTag(overflowItem.id) == null) {
                        supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(
                                R.animator.slide_in_right,
                                R.animator.slide_out_right,
                                R.animator.slide_out_right,
                                R.animator.slide_out_right
                            )
                            .addToBackStack(overflowItem.id)
                            .add(R.id.overflowFrameLayout, overflowFragment, overflowItem.id)
                            .commit()
                    }
                } else {
                    if (overflowItem.url != "") {
                        // The URL is built inside a coroutine tied to the activity's lifecycle,
                        // since the token lookup runs there.
                        lifecycleScope.launch {
                            if (overflowItem.url.contains("arsenaldirect")) {
                                WebViewBuilder.loadWebView(
                                    overflowItem.title,
                                    getShopUrl(gigyaHelper),
                                    this@MenuActivity
                                )
                            } else {
                                // With no signed-in user, the id is empty. A failed token lookup
                                // gives an empty "resume-login" value rather than an error.
                                val userId = GlobalState.arsenalUser?.userId.orEmpty()

                                WebViewBuilder.loadWebView(
                                    overflowItem.title,
                                    overflowItem.url.addParameterToUrl("resume-login", gigyaHelper.getjwt(userId).getOrNull()?.idToken.orEmpty()),
                                    this@MenuActivity
                                )
                            }
                        }
                    } else {
                        // Links with an empty URL show only this toast.
                        toast("An error ocurred")
                    }
                }
            }
        }
    }

    /**
     * After a log-out on an account page slid in here: back to the first page, rebuilt as after a
     * log-in (onActivityResult).
     */
    fun onLogOut() {
        supportFragmentManager.popBackStack()
        // Unlike onActivityResult, nothing is rebuilt when the items have not arrived yet.
        viewModel.menuItems.value?.let { menuItems ->
            setupFirstFragment(menuItems.filter { it.parent == "" }, false, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The literal 1 equals LOG_IN_REQUEST_CODE. If no items have arrived, the rebuilt list
        // holds only the fixed entries.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val menuItems = viewModel.menuItems.value
            setupFirstFragment(
                menuItems?.filter { it.parent == "" },
                false,
                true
            )
        }
    }

    /**
     * Root toolbar state: the close icon is shown and the back icon is hidden. The click listener
     * is reset on each call.
     */
    private fun setUpToolbar() {
        binding.toolbarLayout.primaryToolbarTitle.text = getString(R.string.menu)
        binding.toolbarLayout.primaryToolbarTitle.visible()
        binding.toolbarLayout.menuContainer.gone()
        binding.toolbarLayout.primaryAccountContainer.gone()
        binding.toolbarLayout.primaryAccountName.gone()
        binding.toolbarLayout.primaryImageBack.gone()
        binding.toolbarLayout.primaryImageClose.visible()

        binding.toolbarLayout.primaryImageClose.setOnClickListener {
            handleBackBehaviour()
        }
    }

    /**
     * The tag is the top back stack entry's name. The three fixed names get their own titles, and
     * any other name is treated as a menu item id.
     */
    private fun prepareToolbarForFragment(tag: String?) {
        when (tag) {
            "SettingsFragment" -> {
                binding.toolbarLayout.primaryToolbarTitle.text = getString(R.string.settings_page)
                binding.toolbarLayout.menuContainer.gone()
                binding.toolbarLayout.primaryAccountContainer.gone()
                binding.toolbarLayout.primaryAccountName.gone()
                binding.toolbarLayout.primaryImageClose.gone()
                binding.toolbarLayout.primaryImageBack.visible()
                binding.toolbarLayout.filterContainer.gone()

                binding.toolbarLayout.primaryImageBack.setOnClickListener {
                    handleBackBehaviour()
                }
            }

            "NotificationsFragment" -> {
                binding.toolbarLayout.primaryToolbarTitle.text = getString(R.string.alerts_page)
                binding.toolbarLayout.menuContainer.gone()
                binding.toolbarLayout.primaryAccountContainer.gone()
                binding.toolbarLayout.primaryAccountName.gone()
                binding.toolbarLayout.primaryImageClose.gone()
                binding.toolbarLayout.primaryImageBack.visible()
                binding.toolbarLayout.filterContainer.gone()

                binding.toolbarLayout.primaryImageBack.setOnClickListener {
                    handleBackBehaviour()
                }
            }

            "ArsenalHospitalityFragment" -> {
                binding.toolbarLayout.primaryToolbarTitle.text = getString(R.string.overflow_hospitality_header)
                binding.toolbarLayout.menuContainer.gone()
                binding.toolbarLayout.primaryAccountContainer.gone()
                binding.toolbarLayout.primaryAccountName.gone()
                binding.toolbarLayout.primaryImageClose.gone()
                binding.toolbarLayout.primaryImageBack.visible()
                binding.toolbarLayout.filterContainer.gone()

                binding.toolbarLayout.primaryImageBack.setOnClickListener {
                    handleBackBehaviour()
                }
            }

            else -> {
                // Searches the full list, not just the top level, so titles of nested pages are
                // found.
                val menu = viewModel.menuItems.value!!
                menu.firstOrNull { it.id == tag }
                    ?.let { menuItem ->
                        binding.toolbarLayout.primaryToolbarTitle.text = menuItem.title
                        binding.toolbarLayout.menuContainer.gone()
                        binding.toolbarLayout.filterContainer.gone()
                        binding.toolbarLayout.primaryAccountContainer.gone()
                        binding.toolbarLayout.primaryAccountName.gone()
                        binding.toolbarLayout.primaryImageClose.gone()
                        binding.toolbarLayout.primaryImageBack.visible()
                        binding.toolbarLayout.primaryImageBack.setOnClickListener {
                            handleBackBehaviour()
                        }

                        // For example, a title of "Tickets" gives the screen name "Menu - Tickets
                        // Page" and the class "MenuFragmentForTickets".
                        trackOpenScreen(
                            screenName = "Menu - ${menuItem.title} Page",
                            screenClass = "MenuFragmentFor${menuItem.title}",
                            swrveScreenName = ArsenalConstants.SwrveEventName.alertsPageView.value
                        )
                    } ?: run {
                    // An unknown name leaves the toolbar in its root state.
                    setUpToolbar()
                }
            }
        }
    }

    override fun onBackPressed() {
        handleBackBehaviour()
    }

    /**
     * Must call super, not onBackPressed(), which is overridden to come back here. The toolbar
     * icons and system back share this one path.
     */
    private fun handleBackBehaviour() {
        super.onBackPressed()
    }
}

/**
 * Same value as the request code checked in onActivityResult.
 */
private const val LOG_IN_REQUEST_CODE = 1

/**
 * Overflow menu item types.
 */
const val ACCOUNT_OVERFLOW_ITEM = 1
/**
 * Selecting this type starts gigyaHelper.login() in a coroutine.
 */
const val LOG_IN_OVERFLOW_ITEM = 2
/**
 * Used for the fixed Settings entry, which slides in SettingsFragment.
 */
const val SETTINGS_OVERFLOW_ITEM = 3
/**
 * Used for the fixed Notifications entry.
 */
const val NOTIFICATIONS_OVERFLOW_ITEM = 4
/**
 * Used for the Chants entry added when the remote config flag is on.
 */
const val CHANTS_OVERFLOW_ITEM = 5
/**
 * Handled as a nested menu page when the item has children, and as a web link otherwise.
 */
const val API_OVERFLOW_ITEM = 6
