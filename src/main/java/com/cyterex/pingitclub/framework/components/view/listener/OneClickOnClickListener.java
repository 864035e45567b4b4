/*
 * Wraps a click listener so that a click is dropped if it comes less than one second after the
 * last accepted click. An accepted click records its time and is passed on to the wrapped
 * listener, unless that listener is null.
 */
package com.cyterex.pingitclub.framework.components.view.listener;

import android.os.SystemClock;
import android.view.View;

public class OneClickOnClickListener implements View.OnClickListener {

    private final long                       mInterval;
    private final View.OnClickListener       mOnClickListener;
    private long                             mLastClickTime;
    private static final long                ONE_SECOND_IN_MILLIS = 1000L;

    public OneClickOnClickListener(View.OnClickListener mOnClickListener) {
        mInterval = ONE_SECOND_IN_MILLIS;
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public void onClick(View v) {
        // Only accepted clicks update mLastClickTime. For example, clicks at 5000, 5600 and 6000
        // ms: the 5600 click is dropped (600 < 1000), and the 6000 click passes (1000 is not <
        // 1000).
        if (SystemClock.elapsedRealtime() - mLastClickTime < mInterval) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }
}
