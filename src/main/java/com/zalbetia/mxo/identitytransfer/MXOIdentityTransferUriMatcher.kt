/*
 * Two ways to match a URI: exact equality against a URI, or a regular expression.
 */
package com.zalbetia.mxo.identitytransfer

import java.net.URI
import kotlin.text.Regex

public sealed class MXOIdentityTransferUriMatcher {
    public data class ExactMatch(val value: URI) : MXOIdentityTransferUriMatcher()
    public data class RegexMatch(val value: Regex) : MXOIdentityTransferUriMatcher()
}
