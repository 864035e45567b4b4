/*
 * Looks up a URL's redirect target on a background thread and, when there is one, passes it to the
 * optional delegate.
 */
package com.connectsdk.core

import com.connectsdk.etc.helper.HttpConnection
import java.net.URI
import kotlin.concurrent.thread

/**
 * @hide
 */

class ResolveURLRedirection{

    var delegate:RedirectionResolutionInterface? = null
    fun resolve(url:String){
        // Because the lookup runs on a new thread, resolve returns at once and updateURL is called
        // on that thread, not the caller's.
        thread {
            val uri = URI.create(url)
            val connection = HttpConnection.newInstance(uri)
            val redirection = connection.getRedirect(url)
            if (redirection != null) {
                delegate?.updateURL(ccurl = redirection)
            }
        }

    }


}
