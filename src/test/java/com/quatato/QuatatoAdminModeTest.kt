/*
 * Runs five Robolectric checks of the SDK's admin features. The first follows the whole admin path
 * against StandInServer: start in admin mode, find the pokerchip in a host activity's content,
 * then see the login screen refuse one password and accept another. It then opens the admin config
 * and SDK config screens from intents. The others build single parts directly: a PreviewPanel
 * padded for a late status-bar height, a panel bound to a store that follows resumed activities, a
 * restored proposition screen titled by a tapped group, and adminModeReducer keeping its flags
 * while views update.
 */
package com.quatato

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.Gson
import com.quatato.adminscreens.AdminContainerActivity
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleAction
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleState
import com.quatato.android.infrastructure.activitylifecycle.activityLifecycleReducer
import com.quatato.android.infrastructure.features.adminmode.AdminModeAction
import com.quatato.android.infrastructure.features.adminmode.AdminModeState
import com.quatato.android.infrastructure.features.adminmode.adminModeReducer
import com.quatato.android.infrastructure.features.preview.PreviewPanel
import com.quatato.android.infrastructure.features.preview.PreviewPanelPresenter
import com.quatato.android.infrastructure.features.preview.PreviewPanelView
import com.quatato.android.infrastructure.features.preview.PreviewState
import com.quatato.android.infrastructure.features.preview.ReleaseDataModel
import com.quatato.android.infrastructure.features.preview.StateConnectedPreviewPanelPresenter
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeState
import com.quatato.android.infrastructure.login.LoginActivity
import com.quatato.android.infrastructure.server.entitys.Proposition
import com.quatato.android.state.QuatatoState
import com.quatato.mobile.configuration
import com.quatato.mobile.configuration.OneMode
import com.quatato.sdk.state.DecoratingFlowStore
import com.quatato.sdk.state.createStore
import com.quatato.trackoption.TrackOptionActivity
import com.quatato.trackoption.fragments.PropositionListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.StandInServer
import java.lang.ref.WeakReference

/**
 * Admin mode: the pokerchip over the app opens the SDK's login screen, a wrong password is refused as such, the admin
 * logs in against the tenant, and the admin config screen and its SDK configuration screen open.
 */
@RunWith(RobolectricTestRunner::class)
class QuatatoAdminModeTest {

    @After
    fun tearDown() = StandInServer.reset()

    @Test
    fun loginThenAdminScreensOpen() {
        val app = QuatatoTestSupport.start(OneMode.ADMIN)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // the admin's pokerchip shows over the app; a tap before logging in opens the login screen
        val content = host.findViewById<ViewGroup>(android.R.id.content)!!
        var chip: View? = null
        QuatatoTestSupport.idleUntil {
            // Only the content's direct children are searched, by content description, and the
            // lambda stores the match for use after the wait.
            chip = (0 until content.childCount).map { content.getChildAt(it) }
                .firstOrNull { it.contentDescription == "Quatato admin" }
            chip != null
        }
        assertNotNull("the pokerchip shows in admin mode", chip)
        chip!!.performClick()

        var loginIntent: Intent? = null
        QuatatoTestSupport.idleUntil {
            // The Elvis keeps an intent once it is found. Each poll takes one started activity off
            // the queue, and those of other classes are dropped through takeIf.
            loginIntent = loginIntent ?: shadowOf(app).nextStartedActivity
                ?.takeIf { it.component?.className == LoginActivity::class.java.name }
            loginIntent != null
        }
        assertNotNull("the SDK opens its login screen", loginIntent)

        // The login screen is built from the captured intent so it gets whatever extras the SDK
        // put there.
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        login.findViewById<EditText>(R.id.th_login_user_name)!!.setText("admin@club.example")
        // a wrong password: the tenant refuses it and the SDK says so
        login.findViewById<EditText>(R.id.th_login_password)!!.setText("club-admin-2")
        login.findViewById<View>(R.id.th_login_button)!!.performClick()
        // Waiting on isShowing means a dialog that exists but is not yet shown does not end the
        // wait.
        QuatatoTestSupport.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val refused = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull("a refused login shows an error", refused)
        assertEquals("Incorrect username or password.", shadowOf(refused).message.toString())
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the dismissal run before the password is changed and submitted again.
        QuatatoTestSupport.idle()

        login.findViewById<EditText>(R.id.th_login_password)!!.setText("club-admin-1")
        login.findViewById<View>(R.id.th_login_button)!!.performClick()
        // A finishing login screen is the only sign of a good login that this test checks.
        QuatatoTestSupport.idleUntil { login.isFinishing }
        assertTrue("a good login closes the login screen", login.isFinishing)

        // The admin config screen is built from an intent made here with
        // CONTAINER_TYPE_ADMIN_CONFIG, not from one the login started.
        val admin = Robolectric.buildActivity(
            AdminContainerActivity::class.java,
            Intent(app, AdminContainerActivity::class.java)
                .putExtra(AdminContainerActivity.CONTAINER_TYPE, AdminContainerActivity.CONTAINER_TYPE_ADMIN_CONFIG),
        ).setup().get()
        QuatatoTestSupport.idle()
        assertNotNull(admin.findViewById<SwitchCompat>(R.id.fragment_admin_config_log_enabled_checkbox))

        admin.findViewById<View>(R.id.fragment_admin_config_sdk_config_button)!!.performClick()
        var sdkConfigIntent: Intent? = null
        QuatatoTestSupport.idleUntil {
            // Any started activity is taken here; the container type it carries is checked next.
            sdkConfigIntent = sdkConfigIntent ?: shadowOf(app).nextStartedActivity
            sdkConfigIntent != null
        }
        assertEquals(
            AdminContainerActivity.CONTAINER_TYPE_SDK_CONFIG,
            sdkConfigIntent!!.getStringExtra(AdminContainerActivity.CONTAINER_TYPE),
        )
        val sdkConfig = Robolectric.buildActivity(AdminContainerActivity::class.java, sdkConfigIntent).setup().get()
        QuatatoTestSupport.idle()
        assertEquals(
            QuatatoTestSupport.SITE_KEY,
            sdkConfig.findViewById<TextView>(R.id.th_fragment_sdk_config_site_key_edittext)!!.text.toString(),
        )

        // a touchpoint typed with a space is not taken, and the app carries on with its configuration
        sdkConfig.findViewById<EditText>(R.id.th_fragment_sdk_config_site_key_edittext)!!.setText("ONE-DEMO0002-1234")
        sdkConfig.findViewById<EditText>(R.id.th_fragment_sdk_config_touchpoint_edittext)!!.setText("android://com.cylano official")
        // The submit control is the check icon inside the menu item's action view, so it is
        // clicked there, not through the menu item.
        shadowOf(sdkConfig).optionsMenu.findItem(R.id.th_menu_admin_screen_item_submit).actionView!!
            .findViewById<View>(R.id.th_layout_menuitem_submit_text_icon_check)!!.performClick()
        QuatatoTestSupport.idle()
        // configuration still holding SITE_KEY rather than the typed ONE-DEMO0002-1234 shows the
        // submit was refused as a whole.
        assertEquals(QuatatoTestSupport.SITE_KEY, configuration?.siteKey)
    }

    @Test
    fun previewPanelClearsTheStatusBar() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A presenter that does nothing leaves only the panel's own layout under test.
        val panel = PreviewPanel(object : PreviewPanelPresenter {
            override fun attach(theView: PreviewPanelView) {}
            override fun detach() {}
            override fun onModeSelected(sdkMode: SdkMode) {}
            override fun onClose() {}
        })
        panel.show(host)
        panel.setStatusBarHeight(48) // the height comes after the panel shows
        val content = host.findViewById<ViewGroup>(android.R.id.content)!!
        // The panel is taken to be the content's last child. Its top padding must be 16 plus the
        // height set after showing: 16 + 48 = 64.
        assertEquals(16 + 48, content.getChildAt(content.childCount - 1).paddingTop)
    }

    @Test
    fun openPreviewPanelMovesToTheNextResumedActivity() {
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The store starts with the panel open in PREVIEW_LIVE mode and the first activity as the
        // resumed one. Its reducer is activityLifecycleReducer, so the dispatch below changes the
        // resumed activity.
        val store = DecoratingFlowStore(createStore(
            initialState = QuatatoState(
                sdkModeState = SdkModeState(SdkMode.PREVIEW_LIVE),
                previewState = PreviewState(panelOpen = true, releases = listOf(ReleaseDataModel("rel-1", "Live", 2))),
                activityLifecycleState = ActivityLifecycleState(activity = WeakReference(first)),
            ),
            reducer = activityLifecycleReducer(),
        ))
        // The panel is not kept in a variable; building it with a store-connected presenter is
        // enough for it to show, as the count below checks.
        PreviewPanel(StateConnectedPreviewPanelPresenter(store))
        QuatatoTestSupport.idle()
        val firstContent = first.findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals("the open panel shows on the resumed activity", 1, firstContent.childCount)

        // the admin goes on to another screen while the panel is open
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Resuming the second activity must move the panel off the first activity's content and
        // onto the second's, as the counts 0 and 1 check.
        store.dispatch(ActivityLifecycleAction.ActivityResumed(second, null))
        QuatatoTestSupport.idle()
        assertEquals(0, firstContent.childCount)
        assertEquals(1, second.findViewById<ViewGroup>(android.R.id.content)!!.childCount)
    }

    @Test
    fun nestedPropositionGroupNamesTheScreen() {
        // the proposition screen, restored (so without its root list), showing one nested level
        val screen = Robolectric.buildActivity(TrackOptionActivity::class.java).setup(Bundle()).get()
        val level = PropositionListFragment()
        // The JSON gives one group, Shirts, with one child, so tapping Shirts opens a nested level
        // instead of choosing a leaf.
        level.setPropositions(Gson().fromJson(
            """[{"id":"prop-13","name":"Shirts","children":[{"id":"prop-131","name":"Home shirt"}]}]""",
            Array<Proposition>::class.java,
        ))
        // commitNow adds the fragment at once, so requireView below already has a view to return.
        screen.supportFragmentManager.beginTransaction().add(R.id.fragment_container, level).commitNow()
        QuatatoTestSupport.idle()

        val list = level.requireView().findViewById<ViewGroup>(R.id.th_fragment_propositions_list_body_recycler_propositions)!!
        // Each row is a ViewGroup whose first child is the name TextView; the row named Shirts is
        // the one picked.
        val group = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .first { (it.getChildAt(0) as TextView).text.toString() == "Shirts" }
        group.performClick()
        QuatatoTestSupport.idle()
        assertEquals("Shirts", screen.title.toString())
    }

    @Test
    fun adminViewsAndErrorDialogStayKnownWhileTheViewsUpdate() {
        val shown = QuatatoState(adminModeState = AdminModeState(adminViewsCreated = true, errorDialogOpen = true))
        // adminModeReducer() returns the reducer, which is applied to a state with both flags set
        // and the UpdatingAdminViews action.
        val updating = adminModeReducer()(shown, AdminModeAction.UpdatingAdminViews).adminModeState
        // The action must set updatingAdminViews without clearing adminViewsCreated or
        // errorDialogOpen.
        assertTrue(updating.updatingAdminViews && updating.adminViewsCreated && updating.errorDialogOpen)
    }
}
