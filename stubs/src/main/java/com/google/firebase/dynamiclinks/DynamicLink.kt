// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Firebase Dynamic Links, not served by any registry
// here); not the real library. The long link: <domainUriPrefix>/?link=<link>&apn=<package>&ibi=<bundle id>.
package com.google.firebase.dynamiclinks

import android.net.Uri

class DynamicLink internal constructor(val uri: Uri) {

    class Builder internal constructor(private val owner: FirebaseDynamicLinks) {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        private var androidParameters: AndroidParameters? = null
        private var iosParameters: IosParameters? = null

        fun setAndroidParameters(parameters: AndroidParameters): Builder = apply { androidParameters = parameters }

        fun setIosParameters(parameters: IosParameters): Builder = apply { iosParameters = parameters }

        fun buildDynamicLink(): DynamicLink {
            // With no domainUriPrefix this gives a bare "/?link=" path, where the library throws
            // IllegalArgumentException.
            val builder = Uri.parse(domainUriPrefix.orEmpty().trimEnd('/') + "/").buildUpon()
            builder.appendQueryParameter("link", link?.toString().orEmpty())
            androidParameters?.let { builder.appendQueryParameter("apn", it.packageName) }
            iosParameters?.let { builder.appendQueryParameter("ibi", it.bundleId) }
            return DynamicLink(builder.build())
        }

        fun buildShortDynamicLink() = owner.shorten(this)
    }

    class AndroidParameters internal constructor(val packageName: String) {
        /**
         * Takes no settings here; the library's builder also takes a fallback URL and a minimum
         * version.
         */
        class Builder(private val packageName: String) {
            fun build() = AndroidParameters(packageName)
        }
    }

    class IosParameters internal constructor(val bundleId: String) {
        class Builder(private val bundleId: String) {
            fun build() = IosParameters(bundleId)
        }
    }
}
