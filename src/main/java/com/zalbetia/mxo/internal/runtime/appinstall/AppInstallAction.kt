package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * The application install state transition actions.
 */
internal sealed class AppInstallAction {

    /**
     * An action to initiate sending the application install event.
     */
    internal object AppInstallSend : AppInstallAction() {
        override fun toString(): String = this::class.simpleName?.let {
            // If simpleName comes back null, the elvis falls back to the default Any.toString, so
            // the result is never null.
            it + "@" + this.hashCode()
        } ?: super.toString()
    }

    /**
     * An action when the application install event has been sent successfully.
     *
     * @param siteKey the site key.
     * @param thinstance the thinstance.
     */
    internal data class AppInstallSendSuccess(val siteKey: SiteKey, val thinstance: Thinstance) : AppInstallAction()

    /**
     * An action when the application install event could not be sent.
     *
     * @property systemCode The application install send system code.
     * @property error The application install send error.
     */
    internal data class AppInstallSendFailure(
        val systemCode: SystemCode?,
        val error: Throwable?,
    ) : AppInstallAction()

    /**
     * An action to initiate loading the application install time from the storage provider.
     */
    internal object AppInstallLoadTime : AppInstallAction() {
        /**
         * Same format as AppInstallSend, which keeps log lines consistent across the singleton
         * actions.
         */
        override fun toString(): String = this::class.simpleName?.let {
            it + "@" + this.hashCode()
        } ?: super.toString()
    }

    /**
     * An action to update the application install time from the storage provider, which has just been
     * loaded or set.
     */
    internal data class AppInstallUpdateTime(val appInstallTime: Long) : AppInstallAction()

    /**
     * An action to initiate loading the [AppInstallData] from the storage provider.
     */
    internal object AppInstallLoadSent : AppInstallAction() {
        /**
         * Same format as AppInstallSend, ending in the decimal identity hash.
         */
        override fun toString(): String = this::class.simpleName?.let {
            it + "@" + this.hashCode()
        } ?: super.toString()
    }

    /**
     * An action when the [AppInstallData] has been successfully loaded from the storage provider.
     *
     * @param appInstallSent A Boolean indicating whether the [AppInstallData] was sent.
     */
    internal data class AppInstallLoadSuccess(val appInstallSent: Boolean) : AppInstallAction()

    /**
     * An action when the [AppInstallData] has an error loading from the storage provider.
     *
     * @property systemCode The app install load system code.
     * @property error The app install load error.
     */
    internal data class AppInstallLoadFailure(
        val systemCode: SystemCode?,
        val error: Throwable?,
    ) : AppInstallAction()

    /**
     * An action to delay sending the application install event.
     */
    internal object AppInstallDelaySend : AppInstallAction() {
        /**
         * Same format as AppInstallSend. The hash stays fixed for the life of this singleton.
         */
        override fun toString(): String = this::class.simpleName?.let {
            it + "@" + this.hashCode()
        } ?: super.toString()
    }
}
