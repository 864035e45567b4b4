package com.quatato.highlight.listeners;

import android.view.Window;

import com.quatato.utils.ElementItem;

/** Reports taps on the menu of a non-AppCompat activity to the SDK. */
class OneOnMenuItemClickCallback extends OneTouchReportingListener {

    static boolean setOneOnMenuItemClickCallback(ElementItem elementItem, Window window) {
        return attach(elementItem, new OneOnMenuItemClickCallback());
    }
}
