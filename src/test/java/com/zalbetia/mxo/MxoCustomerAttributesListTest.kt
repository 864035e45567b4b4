/*
 * Robolectric tests for the design-time customer attribute list adapter and for the SDK's loading
 * dialog. The first two tests drive CustomerAttributesListAdapter by hand: they create view
 * holders for a detached FrameLayout parent, bind positions directly, then read each row's
 * checkable text and checked state and click it. The adapter's constructor lambda writes the
 * clicked attribute into a local variable, so each assertion on that variable shows what a click
 * handed back. The last two tests build an activity with Robolectric and check when the dialog
 * shows.
 */
package com.zalbetia.mxo

import android.app.Activity
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttributeType
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui.CustomerAttributesListAdapter
import com.zalbetia.mxo.internal.ui.components.loading.uiComponentLoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Rows of the design time customer attribute list: key attributes carry the key icon, and a tap
 * selects the row's attribute. The SDK's loading dialog over such screens.
 */
@RunWith(RobolectricTestRunner::class)
class MxoCustomerAttributesListTest {

    @Test
    fun keyAttributeShowsKeyIconAndTapSelectsIt() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Only this attribute has an external API key name; its row text is expected to start with
        // the name and end with the th_icon_key string, while the attribute without one shows its
        // bare name.
        val key = CustomerAttribute.builder().withId("1").withName("Email").withType(CustomerAttributeType.STRING)
            .withExternalApiKeyName("email").build()
        val plain = CustomerAttribute.builder().withId("2").withName("Age").withType(CustomerAttributeType.NUMBER).build()
        // Stays null unless the adapter's callback is called with an attribute.
        var selected: CustomerAttribute? = null
        // Type icons are off, and the plain row below is expected to read exactly its name, "Age".
        val adapter = CustomerAttributesListAdapter(context, showCustomerAttributeTypeIcon = false) { selected = it }
        adapter.customerAttributes = listOf(key, plain)

        val parent = FrameLayout(context)
        // Each holder is created from its own position's view type and bound at once, so no
        // RecyclerView or layout pass is involved.
        val keyRow = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }
        val plainRow = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)).also { adapter.onBindViewHolder(it, 1) }

        assertTrue(keyRow.checkable.text.startsWith("Email") && keyRow.checkable.text.endsWith(context.getString(com.zalbetia.mxo.internal.ui.R.string.th_icon_key)))
        assertEquals("Age", plainRow.checkable.text.toString())
        // No selection was set in this test, so the plain row starts unchecked.
        assertFalse(plainRow.checkable.isChecked)

        // performClick runs the row's listener synchronously, so selected is already set when the
        // next assertion runs.
        plainRow.checkable.performClick()
        assertEquals(plain, selected)
    }

    @Test
    fun rowReboundToAnAttributeWithoutNameKeepsNothingOfTheOldRow() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val named = CustomerAttribute.builder().withId("1").withName("Age").withType(CustomerAttributeType.NUMBER).build()
        val unnamed = CustomerAttribute.builder().withId("2").withType(CustomerAttributeType.NUMBER).build()
        var selected: CustomerAttribute? = null
        val adapter = CustomerAttributesListAdapter(context, showCustomerAttributeTypeIcon = false) { selected = it }
        adapter.customerAttributes = listOf(named, unnamed)
        // Row 0 is selected, so the first bind leaves the holder checked and reading "Age";
        // rebinding the same holder to position 1 must clear both.
        adapter.setSelectedCustomerAttribute(named)

        // One holder is reused for two positions, as recycling would do.
        val row = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)

        // An attribute without a name gives empty text, not the old "Age".
        assertEquals("", row.checkable.text.toString())
        assertFalse(row.checkable.isChecked)
        row.checkable.performClick()
        // After the rebind, a click on the row must not hand back any attribute, neither the old
        // named one nor the unnamed one.
        assertNull(selected)
    }

    @Test
    fun loadingDialogReportsWhetherItShows() {
        // setup() takes the activity through create, start and resume before the dialog is made;
        // the dialog factory returns a nullable value, hence the !!.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = activity.uiComponentLoadingDialog()!!
        dialog.show()
        assertTrue(dialog.isShowing)
        // hide() alone must turn isShowing back to false.
        dialog.hide()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingDialogOfAFinishingActivityIsNotShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = activity.uiComponentLoadingDialog()!!
        // The activity is finishing before show() is called; Robolectric resets the latest-dialog
        // record between tests, so null means nothing was shown here.
        activity.finish()
        dialog.show()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
