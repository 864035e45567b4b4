package com.quatato.mobile

import androidx.fragment.app.Fragment
import com.quatato.OneInternalProvider.getLogger
import com.quatato.OneInternalProvider.getRuntimeNetworkController
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.domain.systemcodes.NetworkCode
import com.quatato.mobile.interactions.OneAutomaticInteractionCallback
import com.quatato.sdk.QuatatoException

/**
 * Remove the automatic interaction callback that was initialized for the provided Fragment.
 *
 * @receiver The Fragment being removed from automatic interactions.
 */
public fun Fragment?.removeAutomaticInteractionCallback() {
    // Nothing reaches the caller: this outer catch also takes Errors and anything raised by
    // guardSdkDisabled itself.
    try {
        guardSdkDisabled {
            try {
                // A null Fragment and a null network controller each raise their own system code,
                // which the catch below logs.
                this@removeAutomaticInteractionCallback?.run {
                    getRuntimeNetworkController()?.unregisterTriggeredInteractionCallback(
                        this
                    ) ?: throw QuatatoException(NetworkCode.NULL_NETWORK_CONTROLLER)
                } ?: throw QuatatoException(InteractionCode.NULL_FRAGMENT_FOR_AUTOMATIC_INTERACTION_PATH)
            } catch (e: QuatatoException) {
                getLogger().log(e.systemCode, e.cause, *e.messageArgs)
            } catch (e: Exception) {
                getLogger().error(e)
            }
        }
    } catch (e: Throwable) {
        getLogger().error(e)
    }
}

/**
 * Set an automatic interaction callback for the provided Fragment.
 *
 * @param init The function to initialize the callback.
 * @receiver The Fragment being listened to.
 */
public fun Fragment?.setAutomaticInteractionCallback(
    init: OneAutomaticInteractionCallback.() -> Unit = {}
) {
    try {
        // init is applied to a fresh callback before the overload receives it, and a null Fragment
        // is passed on unchanged.
        setAutomaticInteractionCallback(
            this,
            OneAutomaticInteractionCallback().apply(init)
        )
    } catch (e: QuatatoException) {
        getLogger().log(e.systemCode, e.cause, *e.messageArgs)
    } catch (e: Exception) {
        getLogger().error(e)
    }
}
