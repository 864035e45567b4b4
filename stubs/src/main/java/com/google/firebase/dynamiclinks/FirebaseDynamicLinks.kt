// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links, not served by any
// registry here); not the real library. Builds a short link deterministically from the long one
// (<domainUriPrefix>/<10 characters of the link's SHA-256>) and reads the deep link from an intent: the "link"
// query parameter of a long dynamic link, or the link behind a short link made in this process.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

class FirebaseDynamicLinks private constructor() {
    /** Short link -> the long link's deep link. */
    private val shortLinks = ConcurrentHashMap<String, Uri>()

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder(this)

    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val data = intent?.data ?: return Tasks.forResult(null)
        val link = if (data.isHierarchical) data.getQueryParameter("link") else null
        if (!link.isNullOrEmpty()) {
            return Tasks.forResult(PendingDynamicLinkData(Uri.parse(link)))
        }
        return Tasks.forResult(shortLinks[data.toString()]?.let { PendingDynamicLinkData(it) })
    }

    internal fun shorten(builder: DynamicLink.Builder): Task<ShortDynamicLink> {
        val link = builder.link
        val prefix = builder.domainUriPrefix
        if (link == null || prefix.isNullOrEmpty()) {
            return Tasks.forException(IllegalArgumentException("Dynamic link needs a link and a domainUriPrefix"))
        }
        val longLink = builder.buildDynamicLink().uri
        val digest = MessageDigest.getInstance("SHA-256").digest(longLink.toString().toByteArray())
        val code = Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP).take(10)
        val shortLink = Uri.parse(prefix.trimEnd('/') + "/" + code)
        shortLinks[shortLink.toString()] = link
        return Tasks.forResult(ShortDynamicLink(shortLink, longLink))
    }

    companion object {
        private val shared by lazy { FirebaseDynamicLinks() }

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = shared
    }
}
