package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;

/** Reports taps on an element of its kind (see OneListenerFactory) to the SDK. */
class OneScrollingTabContainerClickListener extends OneTouchReportingListener {

    static boolean setOneOnClickListener(ElementItem elementItem) {
        return attach(elementItem, new OneScrollingTabContainerClickListener());
    }
}
