package com.quatato.interfaces;

import android.content.Context;

/** The title and message shown for an error code. */
public interface MessagesManager {

    String getTitle(Context context, int errorCode);

    String getMessage(Context context, int errorCode);
}
