package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;

/** Reports taps on an element of its kind (see OneListenerFactory) to the SDK. */
class OneOnGroupClickListener extends OneTouchReportingListener {

    static boolean setOneOnGroupClickListener(ElementItem elementItem) {
        return attach(elementItem, new OneOnGroupClickListener());
    }
}
