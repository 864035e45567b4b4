package com.quatato.mobile.identitytransfer

import java.net.URI

/**
 * Represents criteria a [URI] needs to satisfy for identity transfer.
 */

sealed class OneIdentityTransferUriMatcher {
    /**
     * Represents the exact [URI] value the identity transfer [URI]
     * should match.
     */

    data class ExactMatch(val value: URI) : OneIdentityTransferUriMatcher()

    /**
     * Pattern in a form of [Regex] class that the identity transfer [URI]
     * should match.
     */

    data class RegexMatch(val value: Regex) : OneIdentityTransferUriMatcher()
}
