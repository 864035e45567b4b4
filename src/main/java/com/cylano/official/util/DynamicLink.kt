/*
 * Builds shortened Firebase Dynamic Links, either for a chat room or for any given URL, and hands
 * the result to a listener once the asynchronous task completes. Both methods share the same
 * domain prefix and Android and iOS package parameters; only the deep link differs.
 */
package com.cylano.official.util

import android.net.Uri
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase

class DynamicLink() {
    fun getSharingUrl(
        chatRoomId: String,
        listener: DynamicLinkListener,
    ) {
        Firebase.dynamicLinks.shortLinkAsync {
            // The chat room id travels as the value query parameter of the deep link.
            link = Uri.parse("https://www.app.example/chat?value=$chatRoomId")
            domainUriPrefix = "https://share.example"

            androidParameters("com.cylano.official") {
            }
            iosParameters("uk.co.arsenal.arsenalfc") {
            }
        }.addOnCompleteListener {
            // Reading it.result throws when the task failed, so it is wrapped in safeRun; the
            // listener is called on every completion, success or not.
            listener.onAvailable(safeRun { it.result.shortLink })
        }
    }

    fun getSharingUrlForField(
        url: String,
        listener: DynamicLinkListener,
    ) {
        Firebase.dynamicLinks.shortLinkAsync {
            link = Uri.parse(url)
            domainUriPrefix = "https://share.example"

            androidParameters("com.cylano.official") {
            }
            iosParameters("uk.co.arsenal.arsenalfc") {
            }
        }.addOnCompleteListener {
            listener.onAvailable(safeRun { it.result.shortLink })
        }
    }

    interface DynamicLinkListener {
        /**
         * Receives the shortened link, which may be null.
         */
        fun onAvailable(shortLink: Uri?)
    }
}
