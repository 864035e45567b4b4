package com.zalbetia.mxo.internal.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon

/** A title text of SDK UI. */
@JvmInline
internal value class Title(val value: String)

/** A message text of SDK UI. */
@JvmInline
internal value class Message(val value: String)

/** The context with the SDK's theme, so SDK views look the same in any app. */
internal fun Context.toSdkThemedContext(): Context = ContextThemeWrapper(this, R.style.MxoSdkTheme)

/** Inflates an SDK layout with the SDK's theme. */
internal fun inflateWithSdkTheme(context: Context, @LayoutRes layout: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(context.toSdkThemedContext()).inflate(layout, parent, attachToRoot)

private fun locatedLogger(): Logger =
    ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger

/** The registered logger, or the default one. */
internal fun Context.getLogger(): Logger = locatedLogger()

/** The registered logger, or the default one. */
internal val Fragment.logger: Logger get() = locatedLogger()
