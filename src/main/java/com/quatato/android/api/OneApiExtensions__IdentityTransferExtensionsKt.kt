/*
 * Top-level deprecated functions that forward identity-transfer work to the static One facade and
 * hold no state of their own. They build and store a configuration, hand deep links to One, set
 * and read the include and exclude URI sets, and add a tid to links. JvmName and JvmMultifileClass
 * put these functions in a Java-facing class named OneApiExtensions, which other files using the
 * same name can also add to. oneConfigureIdentityTransfer goes through
 * oneIdentityTransferConfiguration before it stores the result.
 */
@file:JvmName("OneApiExtensions")
@file:JvmMultifileClass

package com.quatato.android.api

import android.net.Uri
import com.quatato.One
import com.quatato.OneInternalProvider
import com.quatato.android.api.identitytransfer.OneIdentityTransferConfiguration
import java.net.URI
import java.net.URL

/**
 * DSL function for creating an [OneIdentityTransferConfiguration] object
 */
@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferConfiguration instead.")
public fun oneIdentityTransferConfiguration(initializer: OneIdentityTransferConfiguration.Builder.() -> Unit): OneIdentityTransferConfiguration {
  // The initializer runs on a new Builder, so settings from earlier calls don't carry over into
  // this configuration.
  return OneIdentityTransferConfiguration.Builder().apply(initializer).build()
}

/**
 * DSL function for creating an [OneIdentityTransferConfiguration] object
 * and saving the configuration to the SDK.
 */
@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneConfigureIdentityTransfer instead.")
public fun oneConfigureIdentityTransfer(initializer: OneIdentityTransferConfiguration.Builder.() -> Unit): OneIdentityTransferConfiguration {
  // also returns the same object that was stored, so the caller holds exactly what One received.
  return oneIdentityTransferConfiguration(initializer).also {
    One.setIdentityTransferConfiguration(it)
  }
}

@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.mobile.processDeepLink instead.")
public fun Uri?.processDeepLink(): Unit {
  // Exceptions are logged and not rethrown, so a bad link never reaches the caller as an
  // exception.
  try {
    // A null receiver does nothing.
    if (this != null) {
      // The Uri is parsed again through its string form; text that java.net.URI rejects throws
      // URISyntaxException, which is caught below.
      One.processDeepLink(URI(this.toString()))
    }
  } catch (ex: Exception) {
    OneInternalProvider.getLogger().error(ex)
  }
}

@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.mobile.processDeepLink instead.")
public fun URI?.processDeepLink(): Unit {
  try {
    if (this != null) {
      One.processDeepLink(this)
    }
  } catch (ex: Exception) {
    OneInternalProvider.getLogger().error(ex)
  }
}

@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferIncludeList instead.")
public inline fun Set<URI>.setIdentityTransferLinksWhiteList(): Set<URI> {
  // The receiver is returned unchanged, so the call can be chained.
  One.setIdentityTransferLinksWhiteList(this)
  return this
}

@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferExcludeList instead.")
public inline fun Set<URI>.setIdentityTransferLinksBlackList(): Set<URI> {
  One.setIdentityTransferLinksBlackList(this)
  return this
}

@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferConfiguration instead.")
public fun oneGetIdentityTransferConfiguration(): OneIdentityTransferConfiguration? {
  return One.getIdentityTransferConfiguration()
}

@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferIncludeList instead.")
public fun oneGetIdentityTransferLinksWhiteList(): Set<URI> {
  return One.getIdentityTransferLinksWhiteList()
}

@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferExcludeList instead.")
public fun oneGetIdentityTransferLinksBlackList(): Set<URI> {
  return One.getIdentityTransferLinksBlackList()
}

@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.generateIdentityTransferUri instead.")
public fun Uri?.createUriWithTid(): Uri? {
  // Unlike processDeepLink, a null receiver is passed straight to One, and nothing is caught here.
  return One.createUriWithTid(this)
}

@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.generateIdentityTransferUri instead.")
public fun URI?.createUriWithTid(): URI? {
  return One.createUriWithTid(this)
}

@Deprecated("This api has moved and will be replaced in a future release. Please use com.quatato.generateIdentityTransferUrl instead.")
public fun URL?.createUrlWithTid(): URL? {
  return One.createUrlWithTid(this)
}
