/*
 * Shows a checkable list of preference entries and sends user actions to a presenter, which calls
 * back through the view interface to set entries, loading and empty states, submit enablement, the
 * selected entry, errors and closing. The presenter is fetched from OneInternalProvider, attached
 * and started in onViewCreated, then detached and destroyed in onDestroyView, so callbacks reach
 * this fragment only between those points. A submit item in the options menu forwards clicks to
 * the presenter. The nested binding inflates the layout and derives list visibility from the
 * loading and empty flags.
 */
package com.quatato.android.infrastructure.features.captures.preferences.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatato.OneInternalProvider
import com.quatato.R
import com.quatato.android.domain.functional.Unit
import com.quatato.android.infrastructure.features.captures.preferences.PreferenceEntryItem
import com.quatato.android.infrastructure.ui.binding.Binding
import com.quatato.android.infrastructure.ui.lists.CheckableListAdapter
import com.quatato.android.infrastructure.ui.lists.CheckableListViewHolder
import com.quatato.android.infrastructure.ui.menus.AdminScreenMenu
import com.quatato.utils.OneAlertDialog
import com.quatato.android.infrastructure.util.runOnUiThread

internal class CapturePreferencesFragment : Fragment(), CapturePreferencesView {

    private var presenter: CapturePreferencesPresenter? = null
    /**
     * Set only by the presenter through setSelectedEntry and read by the isChecked lambda in
     * createAdapter, which compares each item to it with ==.
     */
    private var selectedEntry: PreferenceEntryItem? = null

    private var binding: CapturePreferencesBinding? = null
    private var errorDialog: OneAlertDialog? = null
    private var listAdapter: CheckableListAdapter<PreferenceEntryItem>? = null
    private var adminMenu: AdminScreenMenu? = null
    private var removeAdminMenuClick: Unit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called, so the submit action and its
        // listener would not exist.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        adminMenu = AdminScreenMenu(menu, inflater)
        // The returned handle is kept so onDestroyOptionsMenu can call apply on it when the menu
        // goes away.
        removeAdminMenuClick = adminMenu?.addSubmitOnClickListener {
            presenter?.onSubmit()
        }
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        // Once the handle is applied, both menu references are cleared, so setEnableSubmit does
        // nothing until the menu is created again.
        removeAdminMenuClick?.apply()
        removeAdminMenuClick = null
        adminMenu = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view starts in the loading state with the empty message hidden; each setter also
        // hides the list, because it is shown only when both flags are false.
        binding = CapturePreferencesBinding(inflater, container).apply {
            showEmpty = false
            showLoading = true
        }
        listAdapter = createAdapter()
        binding?.recyclerView?.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = listAdapter
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A presenter left over from an earlier view is detached and destroyed first, so only one
        // presenter is ever attached to this fragment.
        presenter?.detach()
        presenter?.onDestroy()
        presenter = OneInternalProvider.getCapturePreferencesPresenter()
        presenter?.attach(this)
        presenter?.onCreate()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(getString(R.string.th_capture_app_preferences))
        // Invalidating makes the menu rebuild, which runs onCreateOptionsMenu again and registers
        // a new submit listener.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the adapter, binding and presenter are set to null, any late presenter callback
        // hits a null-safe call and changes nothing.
        listAdapter = null
        presenter?.detach()
        presenter?.onDestroy()
        presenter = null
        selectedEntry = null
        binding = null
        errorDialog?.dismiss()
        errorDialog = null
    }

    // region Presenter callbacks

    override fun setEntries(model: List<PreferenceEntryItem>) {
        // Posted to the UI thread so the presenter may call from any thread; toMutableList passes
        // the adapter a new list instead of the presenter's instance.
        runOnUiThread {
            listAdapter?.submitList(model.toMutableList())
        }
    }

    override fun setShowLoading(show: Boolean) {
        runOnUiThread {
            binding?.showLoading = show
        }
    }

    override fun setShowEmpty(show: Boolean) {
        runOnUiThread {
            binding?.showEmpty = show
        }
    }

    override fun setEnableSubmit(enable: Boolean) {
        runOnUiThread {
            adminMenu?.enableSubmit(enable)
        }
    }

    override fun setSelectedEntry(entry: PreferenceEntryItem?) {
        // This is a plain field write and is not posted to the UI thread.
        selectedEntry = entry
    }

    override fun showError() {
        // The dialog is built on the first error and reused after that; requireActivity throws
        // IllegalStateException if the fragment is not attached at that moment.
        errorDialog = errorDialog ?: OneAlertDialog(
            getString(R.string.th_error),
            getString(R.string.th_an_error_has_occurred),
            getString(R.string.th_button_ok),
            ""
        )
        errorDialog?.show(requireActivity())
    }

    override fun close() {
        requireActivity().finish()
    }

    // endregion Presenter callbacks

    // region Recycler view adapter

    private fun createAdapter(): CheckableListAdapter<PreferenceEntryItem> {
        return CheckableListAdapter.CheckableListAdapterBuilder<PreferenceEntryItem>().apply {
            // Preference items are drawn as headers and every other kind as a checkable entry.
            listItemType { item ->
                when (item) {
                    is PreferenceEntryItem.Preference -> CheckableListAdapter.CheckableListItemType.HEADER
                    else -> CheckableListAdapter.CheckableListItemType.ENTRY
                }
            }
            headerConfiguration {
                primaryText { item ->
                    val category = item.name
                    // The name is formatted into a string resource, and the missing-name text is
                    // used only if the formatted result is empty.
                    getString(R.string.th_preference_name, category).ifEmpty { getString(R.string.th_missing_preference_name) }
                }
            }
            entryConfiguration {
                primaryText { item ->
                    item.name.ifEmpty { getString(R.string.th_entry_name_missing) }
                }
                secondaryText { item ->
                    if (item is PreferenceEntryItem.Preference) null else item.stringValue
                }
                isChecked { item ->
                    item == selectedEntry
                }
                // A click and a long click do the same thing: both pass the item to the presenter
                // as the new selection.
                onClick { item ->
                    presenter?.onEntrySelected(item)
                }
                onLongClick { item ->
                    presenter?.onEntrySelected(item)
                }
                // The icon shows the entry's value type, and headers get no icon.
                rightFontIcon { item ->
                    when (item) {
                        is PreferenceEntryItem.BoolEntry -> CheckableListViewHolder.Configuration.FontIcon(R.string.th_icon_boolean, R.color.th_icon_boolean)
                        is PreferenceEntryItem.NumericEntry -> CheckableListViewHolder.Configuration.FontIcon(R.string.th_icon_numeric, R.color.th_icon_numeric)
                        is PreferenceEntryItem.StringEntry -> CheckableListViewHolder.Configuration.FontIcon(R.string.th_icon_symbolic, R.color.th_icon_symbolic)
                        is PreferenceEntryItem.Preference -> null
                    }
                }
            }
        }.build()
    }

    // endregion Recycler view adapter

    class CapturePreferencesBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) : Binding(
        inflater.inflate(R.layout.th_fragment_capture_preferences, parent, false)
    ) {

        /**
         * Looked up with findViewById on every access rather than cached; it is null if the layout
         * has no view with this id.
         */
        private val loadingView: AppCompatTextView?
            get() = root.findViewById(R.id.th_fragment_capture_preferences_tv_loading)

        private val emptyView: AppCompatTextView?
            get() = root.findViewById(R.id.th_fragment_capture_preferences_tv_empty)

        // The list is only visible while neither the empty nor the loading message is shown
        private fun updateRecyclerView() {
            // For example, showLoading true gives GONE, and showLoading false with showEmpty false
            // gives VISIBLE.
            recyclerView?.visibility = when {
                !showEmpty && !showLoading -> View.VISIBLE
                else -> View.GONE
            }
        }

        val recyclerView: RecyclerView?
            get() = root.findViewById(R.id.th_fragment_capture_preferences_rv)

        var showLoading: Boolean
            get() = when (val visibility = loadingView?.visibility) {
                View.GONE, View.INVISIBLE -> false
                else -> visibility == View.VISIBLE
            }
            set(value) {
                // Hiding uses GONE, not INVISIBLE, and the list is recomputed after each change so
                // it stays consistent with both flags.
                loadingView?.visibility = if (value) View.VISIBLE else View.GONE
                updateRecyclerView()
            }

        var showEmpty: Boolean
            get() = when (val visibility = emptyView?.visibility) {
                View.GONE, View.INVISIBLE -> false
                else -> visibility == View.VISIBLE
            }
            set(value) {
                // Behaves the same as showLoading, so setting either flag to true hides the list.
                emptyView?.visibility = if (value) View.VISIBLE else View.GONE
                updateRecyclerView()
            }
    }
}
