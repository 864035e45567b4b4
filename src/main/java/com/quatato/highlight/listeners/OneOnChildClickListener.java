package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;

/** Reports taps on an element of its kind (see OneListenerFactory) to the SDK. */
class OneOnChildClickListener extends OneTouchReportingListener {

    static boolean setOneOnChildClickListener(ElementItem elementItem) {
        return attach(elementItem, new OneOnChildClickListener());
    }
}
