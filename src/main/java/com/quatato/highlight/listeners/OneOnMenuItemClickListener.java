package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;

/** Reports taps on an element of its kind (see OneListenerFactory) to the SDK. */
class OneOnMenuItemClickListener extends OneTouchReportingListener {

    static boolean setOneOnMenuItemClickListener(ElementItem elementItem) {
        return attach(elementItem, new OneOnMenuItemClickListener());
    }
}
