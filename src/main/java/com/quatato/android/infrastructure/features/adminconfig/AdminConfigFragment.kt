/*
 * Admin settings screen with a logging switch, a share button and an SDK-config button, each
 * forwarding to the presenter. The presenter is fetched and attached in onViewCreated, and a
 * progress dialog is shown at the same time. The dialog stays up until the presenter calls
 * setEnabled, which sets the switch and dismisses it. When the view is torn down, the presenter is
 * detached and the binding and dialog are released.
 */
package com.quatato.android.infrastructure.features.adminconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.quatato.OneInternalProvider
import com.quatato.R
import com.quatato.android.infrastructure.ui.binding.Binding
import com.quatato.android.infrastructure.ui.views.TTFAppCompatButton
import com.quatato.utils.OneAlertDialog

internal class AdminConfigFragment : Fragment(), AdminConfigView {

    private var binding: AdminConfigBinding? = null
    private var presenter: AdminConfigPresenter? = null
    private var loadingDialog: OneAlertDialog? = null

    internal class AdminConfigBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ) : Binding(
        root = layoutInflater.inflate(
            R.layout.th_fragment_admin_config,
            parent,
            false
        )
    ) {
        /**
         * Looked up on every access rather than cached. If the id is not found, enabled reads
         * false and writes are dropped.
         */
        internal val enabledCheckbox
            get() = root.findViewById<SwitchCompat?>(R.id.fragment_admin_config_log_enabled_checkbox)

        internal var enabled: Boolean
            get() = enabledCheckbox?.isChecked ?: false
            set(value) {
                enabledCheckbox?.isChecked = value
            }

        internal val shareButton
            get() = root.findViewById<TTFAppCompatButton?>(R.id.fragment_admin_config_share_text)

        internal val sdkConfigButton
            get() = root.findViewById<TTFAppCompatButton?>(R.id.fragment_admin_config_sdk_config_button)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Listeners call the presenter through a safe call, so input before onViewCreated assigns
        // it, or when none is provided, is ignored. Setting the switch programmatically in
        // setEnabled also fires the checked-change listener when the value changes, so
        // enabledLogging receives the loaded value.
        return AdminConfigBinding(inflater, container)
            .also { adminConfigBinding -> binding = adminConfigBinding }
            .also { adminConfigBinding ->
                adminConfigBinding.enabledCheckbox?.setOnCheckedChangeListener { _, isChecked ->
                    presenter?.enabledLogging(isChecked)
                }
            }
            .also { adminConfigBinding ->
                adminConfigBinding.shareButton?.setOnClickListener {
                    presenter?.onShareLog()
                }
            }
            .also { adminConfigBinding ->
                adminConfigBinding.sdkConfigButton?.setOnClickListener {
                    presenter?.onSdkConfigClicked()
                }
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getAdminConfigPresenter may return null, leaving the controls inert. The loading dialog
        // is still shown.
        presenter = OneInternalProvider.getAdminConfigPresenter()?.also { presenter -> presenter.attach(this) }
        showLoadingDialog(true)
    }

    override fun onStart() {
        super.onStart()
        requireActivity().title = requireActivity().getString(R.string.th_sdk_settings_label)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached first, then the binding and dialog are dropped. A recreated
        // view builds a fresh dialog lazily.
        presenter?.detach()
        binding = null
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun setEnabled(enabled: Boolean) {
        // Posted to the UI thread so callers on any thread can use it, since both steps touch
        // views.
        requireActivity().runOnUiThread {
            binding?.enabled = enabled
            showLoadingDialog(false)
        }
    }

    override fun showLoadingDialog(show: Boolean) {
            try {
                // The dialog is created lazily and reused. The isShowing check prevents showing it
                // twice when called repeatedly with true.
                if (loadingDialog == null) {
                    loadingDialog = OneAlertDialog()
                    loadingDialog!!.setProgressDialog(true)
                }

                if (show) {
                    if (loadingDialog != null && !loadingDialog!!.isShowing) {
                        loadingDialog!!.show(requireActivity())
                    }
                } else {
                    loadingDialog?.dismiss()
                }
            } catch (e: Exception) {
                OneInternalProvider.getLogger().error(e)
            }
            }

    override fun closeAdminConfig() {
        // Closes the screen by triggering the host activity's back handling.
        requireActivity().onBackPressed()
    }
}
