/*
 * Registers or removes an automatic-interaction callback for an Activity. It converts the
 * activity's automatic interaction path into a URI-based OneInteractionPath and passes it to the
 * path-keyed overloads. Only the two-argument setter checks whether the SDK is disabled. Failures
 * are logged through OneInternalProvider's logger instead of being thrown. QuatatoExceptions are
 * logged with their system code and message arguments.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import android.app.Activity

import com.quatato.OneInternalProvider
import com.quatato.mobile.interactions.OneAutomaticInteractionCallback
import com.quatato.mobile.interactions.OneCallback
import com.quatato.mobile.interactions.OneInteractionPath
import com.quatato.sdk.QuatatoException

import java.net.URI

/**
 * Inline builder form: the lambda configures a new callback, which is then registered through the
 * two-argument function below.
 */
inline fun Activity.setAutomaticInteractionCallback(init: OneAutomaticInteractionCallback.() -> Unit = {}) {
    try {
        val oneAutomaticInteractionCallback = OneAutomaticInteractionCallback().apply(init)
        setAutomaticInteractionCallback(this, oneAutomaticInteractionCallback) }
    catch (quatatoException: QuatatoException) {
        OneInternalProvider.getLogger().log(quatatoException.systemCode, quatatoException.cause, *quatatoException.messageArgs) }
    catch (exception: Exception) {
        OneInternalProvider.getLogger().error(exception, null) } }

fun Activity.removeAutomaticInteractionCallback() {
    try {
        // No SDK-disabled check is made here. A malformed path makes the URI constructor throw
        // URISyntaxException, which the generic handler logs.
        removeAutomaticInteractionCallback(OneInteractionPath(URI(getAutomaticInteractionPath(this))))  }
    catch (quatatoException: QuatatoException) {
        OneInternalProvider.getLogger().log(quatatoException.systemCode, quatatoException.cause, *quatatoException.messageArgs) }
    catch (exception: Exception) {
        OneInternalProvider.getLogger().error(exception, null) } }

fun setAutomaticInteractionCallback(activity: Activity, oneCallback: OneCallback) {
    try {
        if (OneInternalProvider.getSdkDisabled()) {
            OneInternalProvider.getLogger().error(null, sdkDisabledMessage) }
        else {
            try {
                val automaticInteractionPath = getAutomaticInteractionPath(activity)
                // A path string that is not a valid URI throws URISyntaxException, which the inner
                // generic handler logs.
                setAutomaticInteractionCallback(OneInteractionPath(URI(automaticInteractionPath)), oneCallback) }
            catch (quatatoException: QuatatoException) {
                OneInternalProvider.getLogger().log(quatatoException.systemCode, quatatoException.cause, *quatatoException.messageArgs) }
            catch (exception: Exception) {
                OneInternalProvider.getLogger().error(exception, null) } } }
    catch (throwable: Throwable) {
        OneInternalProvider.getLogger().error(throwable, null) } }
