/*
 * Counts live activity references in a static counter shared by all callers. When a decrement
 * brings the count to exactly zero and an activity is given, that activity gets an
 * APP_IN_BACKGROUND event.
 */
package com.cyterex.pingitclub.framework.application.inactivity;

import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.util.CommonEvent;
import com.cyterex.pingitclub.framework.util.EventType;

public class ActivityReferenceHandler {

    private static int mActivityReferences;
    private static ActivityReferenceHandler mInstance;

    private ActivityReferenceHandler() {}

    public static ActivityReferenceHandler getInstance() {
        if (mInstance == null) {
            mInstance = new ActivityReferenceHandler();
        }
        return mInstance;
    }

    public void incrementActivityReferences() {
        mActivityReferences++;
    }

    /**
     * The count is not clamped: from 1 a decrement gives 0 and fires the event, but a further
     * decrement gives -1, and no event fires again until the count returns to 0.
     */
    public void decrementActivityReferences( BaseActivity baseActivity) {
        mActivityReferences--;
        if( mActivityReferences ==0 && null != baseActivity){
            baseActivity.handleEvent(new CommonEvent(EventType.APP_IN_BACKGROUND, "application_in_background",
                    null));
        }
    }
}
