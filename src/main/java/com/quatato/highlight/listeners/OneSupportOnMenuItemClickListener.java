package com.quatato.highlight.listeners;

import com.quatato.utils.ElementItem;

/** Reports taps on an element of its kind (see OneListenerFactory) to the SDK. */
class OneSupportOnMenuItemClickListener extends OneTouchReportingListener {

    static boolean setOneSupportOnMenuItemClickListener(ElementItem elementItem) {
        return attach(elementItem, new OneSupportOnMenuItemClickListener());
    }
}
