/*
 * Forwards identity transfer calls to their new homes: generating URIs and URLs, processing deep
 * links, setting and reading the link include and exclude lists, and building, reading and
 * applying the identity transfer configuration. No function here keeps state of its own. Builders
 * run in the targets, and the setters and getters act on whatever the targets hold.
 */
@file:JvmName("OneApiExtensions")
@file:JvmMultifileClass

package com.quatato.android.api

import android.net.Uri

import com.quatato.android.api.identitytransfer.OneIdentityTransferConfiguration

import java.net.URI
import java.net.URL

/**
 * These forward to com.quatato, not com.quatato.mobile. The declared return type keeps the
 * result a Uri even if the target changes.
 */
@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.generateIdentityTransferUri instead."
)
/**
 * Kotlin picks between this and the java.net.URI overload by the argument's static type, so an
 * android.net.Uri always lands here.
 */
fun createUriWithTid(uri: Uri): Uri = com.quatato.generateIdentityTransferUri(uri)

@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.generateIdentityTransferUri instead."
)
fun createUriWithTid(uri: URI): URI = com.quatato.generateIdentityTransferUri(uri)

@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.mobile.processDeepLink instead."
)
/**
 * With no declared return type, this function returns whatever the target returns, so changing the
 * target can change this public signature.
 */
fun processDeepLink(uri: Uri) = com.quatato.mobile.processDeepLink(uri)

@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.mobile.processDeepLink instead."
)
/**
 * The java.net.URI overload has the same inferred return type as the Uri overload above, so a
 * target change affects both.
 */
fun processDeepLink(uri: URI) = com.quatato.mobile.processDeepLink(uri)

@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.generateIdentityTransferUrl instead."
)
fun createUrlWithTid(url: URL): URL = com.quatato.generateIdentityTransferUrl(url)

@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferExcludeList instead."
)
/**
 * The set is passed through as given, null included, and the target's result is returned
 * unchanged.
 */
fun setIdentityTransferLinksBlackList(excludeList: Set<String>?): Set<String>? =
    com.quatato.mobile.setIdentityTransferLinksBlackList(excludeList)

@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferExcludeList instead."
)
/**
 * Lists go in as strings through the setter but come back from the target as a nullable set of
 * nullable java.net.URI values.
 */
fun oneGetIdentityTransferLinksBlackList(): Set<java.net.URI?>? =
    com.quatato.mobile.oneGetIdentityTransferLinksBlackList()

@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferIncludeList instead."
)
/**
 * Mirrors the exclude list setter: a nullable set of strings in and the target's nullable set of
 * strings out.
 */
fun setIdentityTransferLinksWhiteList(includeList: Set<String>?): Set<String>? =
    com.quatato.mobile.setIdentityTransferLinksWhiteList(includeList)

@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferIncludeList instead."
)
fun oneGetIdentityTransferLinksWhiteList(): Set<java.net.URI?>? =
    com.quatato.mobile.oneGetIdentityTransferLinksWhiteList()

@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferConfiguration instead."
)
fun oneIdentityTransferConfiguration(initializer: OneIdentityTransferConfiguration.Builder.() -> Unit): OneIdentityTransferConfiguration =
    com.quatato.mobile.oneIdentityTransferConfiguration(initializer)

@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneIdentityTransferConfiguration instead."
)
/**
 * Reads a property in the target rather than building anything, so it takes no initializer.
 */
fun oneGetIdentityTransferConfiguration(): OneIdentityTransferConfiguration? =
    com.quatato.mobile.oneIdentityTransferConfiguration

@Deprecated(
    message = "This api has moved and will be replaced in a future release. Please use com.quatato.mobile.oneConfigureIdentityTransfer instead."
)
/**
 * Has the same signature as oneIdentityTransferConfiguration but forwards to a different target
 * function, so the two are not interchangeable.
 */
fun oneConfigureIdentityTransfer(initializer: OneIdentityTransferConfiguration.Builder.() -> Unit): OneIdentityTransferConfiguration =
    com.quatato.mobile.oneConfigureIdentityTransfer(initializer)
