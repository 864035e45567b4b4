package com.quatato.android.domain.configuration

import com.quatato.mobile.configuration.OneMode
import java.net.URI

/**
 * The configuration the SDK keeps in its state: where the tenant server is (thinstance), which
 * site and touchpoint interactions belong to, the mode, and the admin-mode credentials. The
 * workspace is filled in once it has been fetched from the server.
 */
data class Configuration(
    val siteKey: SiteKey? = null,
    val touchpoint: URI? = null,
    val thinstance: Thinstance? = null,
    val mode: OneMode = OneMode.USER,
    val apiKey: ApiKey? = null,
    val sharedSecret: SharedSecret? = null,
    val userId: UserId? = null,
    val workspace: Workspace? = null,
)
