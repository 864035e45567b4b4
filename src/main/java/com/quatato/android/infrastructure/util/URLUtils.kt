/*
 * Converts a URL into decoded query properties and into a normalized host-plus-path string. Both
 * return null for a null URL and log any exception with a URLUtilsCode entry before returning
 * null.
 */
@file:JvmName("URLUtils")

package com.quatato.android.infrastructure.util

import com.quatato.OneInternalProvider
import java.net.URL
import java.net.URLDecoder

internal fun URL?.toInteractionProperties() : Map<String, String>? {
    try {
        return this
            ?.query
            ?.split("&")
            ?.mapNotNull {
                // Pairs split on the first '=' only, so values may contain '='. Pairs without one
                // are dropped: "a=1&b&c=" gives {a=1, c=}.
                val splitIndex = it.indexOf("=")

                if (splitIndex < 0) {
                    return@mapNotNull null
                }

                val key = it.substring(0, splitIndex)
                val value = if (it.length > splitIndex + 1) {
                    it.substring(splitIndex + 1)
                }
                else {
                    ""
                }

                key to value
            }
            ?.map {
                // Decoding runs after splitting, so encoded '&' or '=' can't break pairs. For
                // repeated keys, toMap keeps the last value.
                URLDecoder.decode(it.first, "UTF-8") to URLDecoder.decode(
                    it.second,
                    "UTF-8"
                )
            }
            ?.toMap()
    }
    catch (throwable: Exception) {
        OneInternalProvider.getLogger().log(URLUtilsCode.ERROR_CONVERTING_URL_TO_PROPERTIES, throwable)
    }

    return null
}

internal fun URL?.toInteractionString() : String? {
    try {
        val host = this?.host
        val path = this?.path

        // Example: host "h" and path "/p/" match the "/$host$path" case, giving "/h/p/", which
        // trims to "/h/p".
        val interactionString = when {
            host.isNullOrEmpty() && path.isNullOrEmpty() -> null
            host.isNullOrEmpty() && path?.startsWith("/") == true -> path
            host.isNullOrEmpty() && path?.startsWith("/") != true -> "/${path}"
            host?.startsWith("/") == true && path?.startsWith("/") == true -> "$host$path"
            host?.startsWith("/") != true && path?.startsWith("/") == true -> "/$host$path"
            host?.startsWith("/") == true && path.isNullOrEmpty() -> host
            host?.startsWith("/") != true && path.isNullOrEmpty() -> "/$host"
            else -> "/$host/$path"
        }

        // All trailing slashes go, so an empty host with path "/" yields an empty string rather
        // than null.
        return interactionString?.trimEnd('/')
    }
    catch (throwable: Exception) {
        OneInternalProvider.getLogger().log(URLUtilsCode.ERROR_CONVERTING_URL_TO_INTERACTION_STRING, throwable)
    }

    return null
}
