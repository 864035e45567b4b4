package com.quatato.aspects.api;

import android.content.Context;
import android.net.Uri;

/** Adds the identity-transfer id (tid) to an outgoing link when the link qualifies. */
public interface UrlCallHandler {

    String handleUrlCall(Context context, String url);

    Uri handleUrlCall(Context context, Uri uri);
}
