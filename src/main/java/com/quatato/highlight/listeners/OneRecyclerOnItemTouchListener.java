package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;

/** Reports taps on an element of its kind (see OneListenerFactory) to the SDK. */
class OneRecyclerOnItemTouchListener extends OneTouchReportingListener {

    static boolean setOneOnItemTouchListener(ElementItem elementItem) {
        return attach(elementItem, new OneRecyclerOnItemTouchListener());
    }
}
