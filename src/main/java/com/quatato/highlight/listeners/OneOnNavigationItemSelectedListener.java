package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;

/** Reports taps on an element of its kind (see OneListenerFactory) to the SDK. */
class OneOnNavigationItemSelectedListener extends OneTouchReportingListener {

    static boolean setOneOnNavigationItemSelectedListener(ElementItem elementItem) {
        return attach(elementItem, new OneOnNavigationItemSelectedListener());
    }
}
