/*
 * Platform-fragment variant of the detector: it gives the base class the activity's active
 * android.app.Fragment instances, found through the platform locator. The factory uses it for
 * activities that are not FragmentActivity.
 */
package com.quatato;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import java.util.List;

class FragmentInteractionViewDetectorImpl extends FragmentInteractionViewDetector<Fragment> {

    FragmentInteractionViewDetectorImpl(
            final Activity activity,
            final InteractionLifecycleCallback interactionLifecycleCallback) {
        super(activity, interactionLifecycleCallback);
    }

    @Override
    protected List<Fragment> getFragmentsList(
            final Activity activity) {
        return OneInternalProvider.getPlatformFragmentLocator().findActive(activity);
    }

    @Override
    protected View getFragmentView(final Fragment fragment) {
        // Null until the fragment creates its view; the base class skips such fragments.
        return fragment.getView();
    }
}
