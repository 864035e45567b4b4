/*
 * Watches fragments' root views appearing and disappearing within one activity and logs the
 * interaction path of each fragment it finds. Subclasses supply the fragment list and each
 * fragment's view, and the static factory picks the subclass by activity type. isViewAddedToScreen
 * and isViewRemovedFromScreen receive a view that changed and report whether it is itself a
 * fragment's root. forceSearch instead walks the whole content view tree. In this class, found
 * fragments only produce debug log lines.
 */
package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.quatato.sdk.logging.Logger;
import com.quatato.utils.OneViewUtils;

import java.util.List;

public abstract class FragmentInteractionViewDetector<T> extends InteractionViewDetectorBaseImpl {
    /**
     * The fragment list for this activity is fetched again on every check, so no fragment state is
     * cached between calls.
     */
    protected Activity activity;
    protected Logger logger = OneInternalProvider.getLogger();

    FragmentInteractionViewDetector(Activity activity, InteractionLifecycleCallback interactionLifecycleCallback) {
        super(interactionLifecycleCallback);
        this.activity = activity;
    }

    @Override
    public void forceSearch() {
        findAttachedFragments();
    }

    private void onFragmentInteractionAppearsOnScreen(View fragmentView, Object attachedFragment) {
        String interactionId = InteractionIdHelper.getInteractionPathForView(attachedFragment, fragmentView);

        logger.debug(null, () -> "Fragment interaction appears on screen: " + interactionId);
    }

    private void onFragmentInteractionRemoved(View fragmentView, Object removedFragment) {
        String interactionId = InteractionIdHelper.getInteractionPathForView(removedFragment, fragmentView);

        logger.debug(null, () -> "Fragment interaction disappears on screen: " + interactionId);
    }

    static FragmentInteractionViewDetector createFragmentInteractionViewDetector(
            final Activity activity,
            final InteractionLifecycleCallback interactionLifecycleCallback) {
        // Activities that are not FragmentActivity fall back to platform android.app.Fragment
        // lookup.
        if (activity instanceof FragmentActivity) {
            return new FragmentCompatInteractionViewDetector(activity, interactionLifecycleCallback);
        } else {
            return new FragmentInteractionViewDetectorImpl(activity, interactionLifecycleCallback);
        }
    }

    @Override
    public boolean isViewAddedToScreen(final View addedView) {
        List<T> fragmentsList = getFragmentsList(activity);
        boolean addedViewIsFragment = false;

        OneViewUtils viewUtils = OneViewUtils.forView(addedView);

        for (int i = 0; i < fragmentsList.size(); i++) {
            T fragment = fragmentsList.get(i);
            if (fragment == null) {
                continue;
            }

            View fragmentView = getFragmentView(fragment);
            if (fragmentView == null) {
                continue;
            }

            // The return value becomes true only on an exact match with a fragment's root. A
            // fragment is still reported when isParentOf holds for its view, so a call can log
            // fragments and still return false.
            if (addedView == fragmentView) {
                addedViewIsFragment = true;
            }

            if (addedView == fragmentView || viewUtils.isParentOf(fragmentView)) {
                onFragmentInteractionAppearsOnScreen(fragmentView, fragmentsList.get(i));
            }
        }

        return addedViewIsFragment;
    }

    @Override
    public boolean isViewRemovedFromScreen(final View removedView) {
        List<T> fragmentsList = getFragmentsList(activity);
        boolean removedViewIsFragment = false;

        OneViewUtils viewUtils = OneViewUtils.forView(removedView);

        for (int i = 0; i < fragmentsList.size(); i++) {
            T fragment = fragmentsList.get(i);
            if (fragment == null) {
                continue;
            }

            View fragmentView = getFragmentView(fragment);
            if (fragmentView == null) {
                continue;
            }

            // Same rule as for added views: only an exact root match sets the result, while
            // isParentOf matches still log the removal.
            if (removedView == fragmentView) {
                removedViewIsFragment = true;
            }

            if (removedView == fragmentView || viewUtils.isParentOf(fragmentView)) {
                onFragmentInteractionRemoved(fragmentView, fragmentsList.get(i));
            }
        }

        return removedViewIsFragment;
    }

    private void findAttachedFragments() {
        List<T> fragmentList = getFragmentsList(activity);

        // Notify current attached fragments
        ViewGroup rootFragmentContainer = activity.findViewById(android.R.id.content);
        // Without a content root there is nothing to walk, so the search stops after a debug line.
        if (rootFragmentContainer == null) {
            OneInternalProvider.getLogger().debug(null, () -> "Fragment interaction detection: content root view not found");
            return;
        }

        findFragmentsViewsInTheView(rootFragmentContainer, fragmentList);
    }

    /**
     * Depth-first over the whole subtree, comparing every view with every fragment's root, so the
     * cost grows with views times fragments. Fragments whose view sits outside the content root
     * are never reported.
     */
    private void findFragmentsViewsInTheView(View view, List<T> fragmentList) {
        for (T fragment : fragmentList) {
            if (fragment != null) {
                if (getFragmentView(fragment) != null && getFragmentView(fragment) == view) {
                    onFragmentInteractionAppearsOnScreen(view, fragment);
                }
            }
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findFragmentsViewsInTheView(((ViewGroup) view).getChildAt(i), fragmentList);
            }
        }
    }

    /**
     * Entries may be null; every caller skips them.
     */
    protected abstract List<T> getFragmentsList(Activity activity);

    /**
     * May return null when the fragment has no view yet; callers then ignore that fragment.
     */
    protected abstract View getFragmentView(T fragment);
}
