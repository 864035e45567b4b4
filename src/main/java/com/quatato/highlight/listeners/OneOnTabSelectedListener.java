package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;

/** Reports taps on an element of its kind (see OneListenerFactory) to the SDK. */
class OneOnTabSelectedListener extends OneTouchReportingListener {

    static boolean setOneOnTabSelectedListener(ElementItem elementItem) {
        return attach(elementItem, new OneOnTabSelectedListener());
    }
}
