/*
 * Rewrites an Android Uri into its identity transfer form when the configured include and exclude
 * lists allow it, and otherwise returns it as given. The check converts the Uri to java.net.URI
 * and matches its string against exact or regex matchers. Any exception along the way is logged,
 * and the original Uri is returned.
 */
@file:JvmName("IdentityTransferUtils")

package com.quatato.android.infrastructure.features.identitytransfer

import android.net.Uri
import com.quatato.OneInternalProvider
import com.quatato.mobile.identitytransfer.OneIdentityTransferUriMatcher
import java.net.URI
import com.quatato.mobile.generateIdentityTransferUri
import com.quatato.mobile.getIdentityTransferExcludeList
import com.quatato.mobile.getIdentityTransferIncludeList

internal fun Uri?.toIdentityTransferUri(): Uri? {
    var newUri: Uri? = this
    // The assignment happens only after the whole chain finishes, so if a step throws, newUri
    // still holds the receiver and the caller gets the input back.
    try {
        // Uris that are not allowed are returned unchanged
        newUri = newUri
            ?.takeIf {
                isIdentityTransferAllowed(
                    uri = it,
                    includeList = getIdentityTransferIncludeList(),
                    excludeList = getIdentityTransferExcludeList(),
                )
            }
            ?.let { it.generateIdentityTransferUri() }
            ?: newUri
    } catch (e: Exception) {
        OneInternalProvider.getLogger().error(e)
    }

    return newUri
}

private fun isIdentityTransferAllowed(
    uri: Uri,
    includeList: Set<OneIdentityTransferUriMatcher>,
    excludeList: Set<OneIdentityTransferUriMatcher>,
): Boolean {
    // The URI constructor throws URISyntaxException on strings it cannot parse, and that exception
    // reaches the catch in toIdentityTransferUri.
    val javaUri = URI(uri.toString())

    return isIdentityTransferAllowed(
        uri = javaUri,
        includeList = includeList,
        excludeList = excludeList,
    )
}

private fun isIdentityTransferAllowed(
    uri: URI,
    includeList: Set<OneIdentityTransferUriMatcher>,
    excludeList: Set<OneIdentityTransferUriMatcher>,
): Boolean {
    val uriString = uri.toString()

    // A non-empty include list takes precedence over the exclude list
    return when {
        // For example, an include list holding only an exact match for one URI allows just that
        // URI, whatever the exclude list holds; when both lists are empty, every URI is allowed.
        excludeList.isEmpty().not() || includeList.isEmpty().not() -> when {
            includeList.isEmpty().not() -> isIn(uriString, includeList)
            excludeList.isEmpty().not() -> isIn(uriString, excludeList).not()
            else -> true
        }
        else -> true
    }
}

private fun isIn(text: String, matchers: Set<OneIdentityTransferUriMatcher>): Boolean =
    matchers.isNotEmpty().and(
        matchers.any { matcher ->
            when (matcher) {
                is OneIdentityTransferUriMatcher.ExactMatch -> matcher.value.toString() == text
                is OneIdentityTransferUriMatcher.RegexMatch -> matcher.value.matches(text)
            }
        },
    )
