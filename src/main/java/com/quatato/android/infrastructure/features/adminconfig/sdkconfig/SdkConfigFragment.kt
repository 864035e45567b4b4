/*
 * Admin screen that shows the SDK version and the current configuration in editable fields, and
 * sends edits back through a presenter. onCreateView builds the binding and hooks up a site-key
 * watcher. The presenter is then fetched and attached in onViewCreated, and it drives the fields
 * through the SdkConfigView methods. The menu's submit action reads the six config fields into
 * ConfigFieldValues. onDestroyView detaches the presenter and drops the binding and menu
 * references.
 */
package com.quatato.android.infrastructure.features.adminconfig.sdkconfig

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.quatato.OneInternalProvider
import com.quatato.R
import com.quatato.android.domain.functional.Unit
import com.quatato.android.infrastructure.ui.binding.Binding
import com.quatato.android.infrastructure.ui.menus.AdminScreenMenu
import com.quatato.mobile.configuration.OneConfiguration

class SdkConfigFragment: Fragment(), SdkConfigView {

    /**
     * Null before onCreateView and after onDestroyView, so every access uses safe calls and does
     * nothing while the view is gone.
     */
    private var binding: SdkConfigBinding? = null
    private var adminMenu: AdminScreenMenu? = null
    /**
     * Set in onViewCreated, after the site-key watcher is registered, so text changes before that
     * point are not forwarded.
     */
    private var presenter: SdkConfigPresenter? = null

    /**
     * Holds the value returned when the submit listener is registered; onDestroyView calls apply()
     * on it once and then clears it.
     */
    private var removeAdminMenuClick: Unit? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SdkConfigBinding(inflater, container)
        // Every change to the site-key text is forwarded, including text set by
        // setSdkCurrentConfig, because setText also fires the watcher.
        binding?.onSiteKeyChange { value ->
            presenter?.updateSiteKey(value)
        }
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the admin menu with its submit
        // action is never built.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        adminMenu = AdminScreenMenu(menu, inflater)

        // The toast is shown before the field values reach the presenter, so it appears whatever
        // the presenter then does.
        removeAdminMenuClick = adminMenu?.addSubmitOnClickListener {
            Toast.makeText(requireContext(), getString(R.string.th_configuration_updated_label), Toast.LENGTH_SHORT).show()
            presenter?.onUpdateConfigClicked(getConfigFromFields())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter comes from the provider, not from this class; attaching gives it this
        // fragment as the SdkConfigView it drives.
        presenter = OneInternalProvider.getSdkConfigPresenter()
        presenter?.attach(this)
    }

    override fun onStart() {
        super.onStart()
        requireActivity().title = requireActivity().getString(R.string.th_sdk_config_label)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached first so the presenter stops calling view methods before the binding and menu
        // are cleared below.
        presenter?.detach()
        // The reference is cleared right after apply() so it cannot be applied twice.
        removeAdminMenuClick?.apply()
        removeAdminMenuClick = null
        adminMenu = null
        binding = null
    }

    /**
     * Reads the current text of the six config fields in the order ConfigFieldValues takes them;
     * the version field is not included.
     */
    private fun getConfigFromFields(): ConfigFieldValues {
        val siteKey = binding?.siteKeyEditText?.text.toString()
        val touchpoint = binding?.touchpointEditText?.text.toString()
        val apiKey = binding?.apiKeyEditText?.text.toString()
        val sharedSecret = binding?.sharedSecretEditText?.text.toString()
        val userId = binding?.userIdEditText?.text.toString()
        val host = binding?.hostEditText?.text.toString()
        return ConfigFieldValues(siteKey, touchpoint, apiKey, sharedSecret, userId, host)
    }

    override fun setSdkVersion(version: String) {
        binding?.sdkEditText?.setText(version)
    }

    override fun setSdkCurrentConfig(config: OneConfiguration) {
        binding?.siteKeyEditText?.setText(config.siteKey)
        // Touchpoint and host are converted with toASCIIString; when either is null, null text is
        // set.
        binding?.touchpointEditText?.setText(config.touchpoint?.toASCIIString())
        binding?.apiKeyEditText?.setText(config.apiKey)
        binding?.sharedSecretEditText?.setText(config.sharedSecret)
        binding?.userIdEditText?.setText(config.userId)
        binding?.hostEditText?.setText(config.host?.toASCIIString())
    }

    override fun closeSdkConfig() {
        // Closes the screen through the activity's back handling instead of finishing the activity
        // directly.
        requireActivity().onBackPressed()
    }

    override fun enableSubmitButton(enabled: Boolean) {
        // Has no effect before the options menu exists or after onDestroyView, since adminMenu is
        // null then.
        adminMenu?.enableSubmit(enabled)
    }

    /**
     * Inflates the layout without attaching it to parent; each field getter looks the view up by
     * id on every access instead of caching it.
     */
    internal class SdkConfigBinding(layoutInflater: LayoutInflater, parent: ViewGroup?) : Binding(
        layoutInflater.inflate(R.layout.th_fragment_sdk_config, parent, false)) {

        internal val sdkEditText get() = root.findViewById<TextInputEditText>(R.id.th_fragment_sdk_config_sdk_version_edittext)

        internal val siteKeyEditText get() = root.findViewById<TextInputEditText>(R.id.th_fragment_sdk_config_site_key_edittext)

        internal val touchpointEditText get() = root.findViewById<TextInputEditText>(R.id.th_fragment_sdk_config_touchpoint_edittext)

        internal val apiKeyEditText get() = root.findViewById<TextInputEditText>(R.id.th_fragment_sdk_config_api_key_edittext)

        internal val sharedSecretEditText get() = root.findViewById<TextInputEditText>(R.id.th_fragment_sdk_config_shared_secret_edittext)

        internal val userIdEditText get() = root.findViewById<TextInputEditText>(R.id.th_fragment_sdk_config_user_id_edittext)

        internal val hostEditText get() = root.findViewById<TextInputEditText>(R.id.th_fragment_sdk_config_host_edittext)

        fun onSiteKeyChange(block: (String) -> kotlin.Unit) {
            siteKeyEditText?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Passes the whole current text on each change, not only the inserted
                        // part.
                        block(s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                }
            )
        }
    }
}
