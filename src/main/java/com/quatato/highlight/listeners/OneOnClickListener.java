package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;

/** Reports taps on an element of its kind (see OneListenerFactory) to the SDK. */
class OneOnClickListener extends OneTouchReportingListener {

    static boolean setOneClickListener(ElementItem elementItem) {
        return attach(elementItem, new OneOnClickListener());
    }
}
