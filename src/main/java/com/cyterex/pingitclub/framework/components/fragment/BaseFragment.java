/*
 * Caches the hosting activity as a BaseActivity during creation, then forwards dialog dismissal
 * and events to it.
 */
package com.cyterex.pingitclub.framework.components.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.util.CommonEvent;

/**
 * Base fragment that forwards dialog dismissal and event handling to its
 * parent BaseActivity
 *
 */

public class BaseFragment extends Fragment {

    protected BaseActivity mParentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Throws ClassCastException unless the host activity extends BaseActivity.
        mParentActivity = (BaseActivity) this.getActivity();
        super.onCreate(savedInstanceState);
    }

    /**
     * Call only after onCreate, because mParentActivity stays null until then.
     */
    public void dismissDialog() {
        mParentActivity.dismissDialog();
    }

    public void handleEvent(CommonEvent event) {
        mParentActivity.handleEvent(event);
    }
}
