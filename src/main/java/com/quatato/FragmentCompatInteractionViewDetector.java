/*
 * AndroidX variant of the fragment detector: it gives the base class the activity's active
 * androidx Fragments and each fragment's root view. The base factory picks it when the activity is
 * a FragmentActivity.
 */
package com.quatato;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

@SuppressWarnings("WeakerAccess")
class FragmentCompatInteractionViewDetector extends FragmentInteractionViewDetector<Fragment> {

    FragmentCompatInteractionViewDetector(
            final Activity activity,
            InteractionLifecycleCallback interactionLifecycleCallback) {
        super(activity, interactionLifecycleCallback);
    }

    @Override
    protected List<Fragment> getFragmentsList(
            final Activity activity) {
        return OneInternalProvider.getAndroidXFragmentLocator().findActive(activity);
    }

    @Override
    protected View getFragmentView(final Fragment fragment) {
        // Null before the fragment's view is created or after it is destroyed; the base class
        // skips such fragments.
        return fragment.getView();
    }
}
