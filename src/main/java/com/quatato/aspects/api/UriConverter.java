/*
 * Converts between String and Uri for the URL handlers, logging parse errors and returning null
 * instead of throwing.
 */
package com.quatato.aspects.api;

import android.net.Uri;

import com.quatato.OneInternalProvider;

 abstract class UriConverter {
    static Uri toUri(String sUrl) {
        Uri uri = null;
        try {
            uri = Uri.parse(sUrl);
        } catch(Exception error) {
            OneInternalProvider.getLogger().error(error, null);
        }

        return uri;
    }

    public static String toString(Uri uri) {
        // Callers must pass a non-null Uri.
        return uri.toString();
    }
}
