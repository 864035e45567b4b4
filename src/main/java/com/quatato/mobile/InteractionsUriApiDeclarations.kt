/*
 * Reports an outbound link as an interaction, starting from a URL, an Android Uri or a
 * java.net.URI. The URL and Uri versions reject null or empty input, convert to URI and pass the
 * result to the URI version. That version accepts only http or https. It refuses while the SDK is
 * in design time. It then builds a property map from the link and sends a "/one-click" request
 * from a coroutine. Every version runs inside guardSdkDisabled, logs QuatatoException by its
 * system code and logs any other exception as an error.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import android.net.Uri
import android.net.UrlQuerySanitizer
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.mobile.interactions.OneInteractionPath
import com.quatato.mobile.interactions.OneRequest
import com.quatato.sdk.QuatatoException
import java.net.URI
import java.net.URL
import kotlinx.coroutines.launch
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInDesignTime

/** Sends an outbound link interaction for this [URL]. */

/*actual*/ fun URL?.sendInteractionForOutboundLink() {
    guardSdkDisabled {
        try {
            // A null receiver makes toString() return null, so this single check rejects both null
            // and empty links.
            if (this?.toString().isNullOrEmpty()) {
                throw QuatatoException(InteractionCode.SEND_OUTBOUND_INVALID_URL)
            }
            // URL.toURI throws URISyntaxException for a malformed URL, which the generic catch
            // below logs.
            this?.toURI().sendInteractionForOutboundLink()
        } catch (e: QuatatoException) {
            OneInternalProvider.getLogger().log(e.systemCode, e.cause, *e.messageArgs)
        } catch (e: Exception) {
            OneInternalProvider.getLogger().error(e)
        }
    }
}

/** Sends an outbound link interaction for this [Uri]. */

/*actual*/ fun Uri?.sendInteractionForOutboundLink() {
    guardSdkDisabled {
        try {
            if (this != null && this.toString().isNotEmpty()) {
                // Re-parsing the text as java.net.URI can throw URISyntaxException, which the
                // generic catch logs.
                URI(this.toString()).sendInteractionForOutboundLink()
            } else {
                throw QuatatoException(InteractionCode.SEND_OUTBOUND_INVALID_URI)
            }
        } catch (e: QuatatoException) {
            OneInternalProvider.getLogger().log(e.systemCode, e.cause, *e.messageArgs)
        } catch (e: Exception) {
            OneInternalProvider.getLogger().error(e)
        }
    }
}

/**
 * Sends a "/one-click" interaction for this http(s) [URI], passing the full url, path, host
 * and every non-empty query parameter as properties.
 */

/*actual*/ fun URI?.sendInteractionForOutboundLink() {
    guardSdkDisabled {
        try {
            // make sure it's http
            if (this != null && this.toString().isNotEmpty() &&
                Regex("http(s)?", RegexOption.IGNORE_CASE).matches(this.scheme)
            ) {
                // no requests are sent while the SDK is in design time
                if (sdkIsInDesignTime(OneInternalProvider.getStateStore().state)) {
                    throw QuatatoException(InteractionCode.ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE)
                }

                val props = mutableMapOf<String, String>()

                props["one-url"] = this.toString()
                props["one-path"] = this.path
                props["one-host"] = this.host

                // Only hierarchical URIs are scanned for query parameters; an opaque form such as
                // "http:foo" is sent with just url, path and host.
                if (!this.isOpaque) {
                    UrlQuerySanitizer(this.toString()).parameterList.forEach { parameterValuePair ->
                        if (parameterValuePair.mValue.isNotEmpty()) {
                            // Parameters are written after the three "one-" keys, so a parameter
                            // with the same name replaces them. A repeated name keeps its last
                            // value, so "?a=1&a=2" yields a=2.
                            props[parameterValuePair.mParameter] = parameterValuePair.mValue
                        }
                    }
                }

                // Sending runs asynchronously and its own catch swallows failures, so the outer
                // catches only see validation errors.
                javaCoroutineScope.launch {
                    try {
                        val request = OneRequest.Builder().apply {
                            interactionPath = OneInteractionPath(URI("/one-click"))
                            properties = props
                        }.build()

                        oneSendInteraction(false, request)
                    } catch (e: Exception) {
                        // Ignoring error - fire and forget
                    }
                }
            } else {
                throw QuatatoException(InteractionCode.SEND_OUTBOUND_INVALID_URI)
            }
        } catch (e: QuatatoException) {
            OneInternalProvider.getLogger().log(e.systemCode, e.cause, *e.messageArgs)
        } catch (e: Exception) {
            OneInternalProvider.getLogger().error(e)
        }
    }
}
