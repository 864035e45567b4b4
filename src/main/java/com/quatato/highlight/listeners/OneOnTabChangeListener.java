package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;

/** Reports taps on an element of its kind (see OneListenerFactory) to the SDK. */
class OneOnTabChangeListener extends OneTouchReportingListener {

    static boolean setOneOnTabChangeListener(ElementItem elementItem) {
        return attach(elementItem, new OneOnTabChangeListener());
    }
}
