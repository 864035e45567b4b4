package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;

/** Reports taps on an element of its kind (see OneListenerFactory) to the SDK. */
class OneOnItemSelectedListener extends OneTouchReportingListener {

    static boolean setOneOnItemSelectedListener(ElementItem elementItem) {
        return attach(elementItem, new OneOnItemSelectedListener());
    }
}
