/*
 * Produces identity transfer forms of java.net URLs and URIs and of Android Uris, with nullable
 * inputs and results throughout.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import android.net.Uri
import java.net.URI
import java.net.URL

/**
 * @exclude
 */
public interface IdentityTransferUriService {
    public fun generateIdentityTransferUrl(url: URL?): URL?
    public fun generateIdentityTransferUri(uri: URI?): URI?
    public fun generateIdentityTransferUri(uri: Uri?): Uri?
}
